package app.media;

import java.util.Map;
import java.util.Objects;

/**
 * A map entry that is equal to any entry with equal key and value, as Map.Entry specifies. kind
 * tells the kinds of one merged class apart.
 */
public abstract class AbstractMapEntry implements Map.Entry {
    public final int kind;

    public AbstractMapEntry(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) obj;
        return Objects.equals(getKey(), other.getKey()) && Objects.equals(getValue(), other.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
