/*
 * A read-only entry that looks up its key and value in the map on every call, so it reflects later
 * changes at that index.
 */
package app.media;

import java.util.Map;
import java.util.Objects;

/**
 * The entry at index of an ArrayMap, read through to the map.
 */
public final class MapEntryView implements Map.Entry {
    public final ArrayMap map;
    public final int index;

    public MapEntryView(ArrayMap map, int index) {
        this.map = map;
        this.index = index;
    }

    @Override
    public final Object getKey() {
        return this.map.keys()[this.index];
    }

    @Override
    public final Object getValue() {
        return this.map.values()[this.index];
    }

    @Override
    public final Object setValue(Object value) {
        // Entries cannot be written; values must be changed through the map itself.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) obj;
        return Objects.equals(getKey(), other.getKey()) && Objects.equals(getValue(), other.getValue());
    }

    @Override
    public final int hashCode() {
        // Key hash xor value hash, with null counting as 0, matches the Map.Entry contract, so
        // these entries hash like any other entry with the same pair.
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }
}
