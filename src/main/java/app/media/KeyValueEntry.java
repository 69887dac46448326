/*
 * Fixed key and value pair for map entries: the getters return the constructor arguments, and
 * setValue always throws UnsupportedOperationException.
 */
package app.media;

import java.io.Serializable;

public final class KeyValueEntry extends AbstractMapEntry implements Serializable {
    public final Object key;
    public final Object value;

    public KeyValueEntry(Object key, Object value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException();
    }
}
