package app.media;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;

/**
 * A map from each key to the collection of its values; sizeCounter counts all values.
 */
public class Multimap {
    public final Map map;
    public final Object sizeCounter;

    public Multimap(Map map, Object sizeCounter) {
        this.map = map;
        this.sizeCounter = sizeCounter;
    }

    public final Map.Entry keyEntryOf(Map.Entry entry) {
        Object key = entry.getKey();
        return new AbstractMap.SimpleImmutableEntry(key, new AbstractMultimap(map, key, (Collection) entry.getValue(), sizeCounter));
    }

    public final Map.Entry valueEntryOf(Map.Entry entry) {
        return keyEntryOf(entry);
    }
}
