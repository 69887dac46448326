/*
 * Presents source through the mapper. size and clear go straight to source, and an element is
 * mapped again each time an iterator reaches it, so nothing is cached.
 */
package app.media;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * A live view over a list without random access: every read runs the mapper again.
 */
public final class SequentialTransformedList extends AbstractSequentialList<Object> implements Serializable {
    public final List source;
    public final Mapper function;

    public SequentialTransformedList(List list, Mapper function) {
        // Only the list is null-checked; a null mapper fails at the first read instead.
        Objects.requireNonNull(list);
        this.source = list;
        this.function = function;
    }

    @Override
    public final void clear() {
        // Clearing this view empties the backing list itself.
        this.source.clear();
    }

    @Override
    public final ListIterator listIterator(int index) {
        final Mapper mapper = this.function;
        // extractValue applies the mapper captured above to each value the wrapped source iterator
        // yields.
        return new MappingIterator(this.source.listIterator(index), 0) {
            @Override
            public Object extractValue(Object obj) {
                return mapper.apply(obj);
            }
        };
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
