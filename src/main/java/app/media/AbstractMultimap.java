package app.media;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * The values of one key of a multimap, read through to map. An emptied collection is fetched
 * again from map before use, and dropped from map once its last value is removed.
 */
public class AbstractMultimap extends AbstractCollection {
    public final Map map;
    public final Object key;
    public Collection collection;
    public final Object sizeCounter;

    public AbstractMultimap(Map map, Object key, Collection collection, Object sizeCounter) {
        this.map = map;
        this.key = key;
        this.collection = collection;
        this.sizeCounter = sizeCounter;
    }

    public final void refresh() {
        if (collection.isEmpty()) {
            Collection current = (Collection) map.get(key);
            if (current != null) {
                collection = current;
            }
        }
    }

    public final void refreshValues() {
        refresh();
    }

    public final void removeIfEmpty() {
        if (collection.isEmpty()) {
            map.remove(key);
        }
    }

    public final void removeIfEmptyKey() {
        removeIfEmpty();
    }

    @Override
    public int size() {
        refresh();
        return collection.size();
    }

    @Override
    public Iterator iterator() {
        refresh();
        return new CollectionIterator(this);
    }
}
