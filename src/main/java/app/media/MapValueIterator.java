/*
 * Adapts an iterator over Map entries so it yields each entry's value; anything that is not a
 * Map.Entry fails with ClassCastException.
 */
package app.media;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends MappingIterator {
    @Override
    public final Object extractValue(Object obj) {
        return ((Map.Entry) obj).getValue();
    }

    public MapValueIterator(Iterator it, int i) {
        super(it, i);
    }
}
