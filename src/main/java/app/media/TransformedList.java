/*
 * A live list view over a source list that applies either a Transformer or a Mapper to each
 * element as it is read. Nothing is copied or cached, so each get and each iterator step calls the
 * function again. Size and emptiness come straight from the source. remove and removeRange change
 * the source itself, and remove returns the transformed value of the element it took out.
 */
package app.media;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public final class TransformedList extends AbstractList<Object> implements RandomAccess, Serializable {

    // 0 when the elements go through a Transformer, 1 when they go through a Mapper
    public final int mode;

    public final Collection<?> source;

    /**
     * Cast to a Transformer in mode 0 and a Mapper otherwise; the constructor that is used decides
     * which.
     */
    public final Object function;

    public TransformedList(List list, Mapper mapper) {
        super();
        this.mode = 1;
        // Only the list is null-checked; a null function fails later, on the first element read.
        Objects.requireNonNull(list);
        this.source = list;
        this.function = mapper;
    }

    public TransformedList(List list, Transformer transformer) {
        super();
        this.mode = 0;
        Objects.requireNonNull(list);
        this.source = list;
        this.function = transformer;
    }

    @Override
    public Object get(int n) {
        switch (mode) {
            case 0: {
                Object object = ((List) this.source).get(n);
                return ((Transformer) this.function).apply(object);
            }
            default: {
                Object object = ((List) this.source).get(n);
                return ((Mapper) this.function).apply(object);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return ((List) this.source).isEmpty();
    }

    @Override
    public Iterator iterator() {
        // Delegates to listIterator(), which AbstractList routes to listIterator(0), so a plain
        // iteration starts at the first element and uses the mode's iterator.
        return this.listIterator();
    }

    @Override
    public ListIterator listIterator(int n) {
        switch (mode) {
            case 0:
                return new TransformingIterator(this, ((List) this.source).listIterator(n), 0);
            default:
                return new MappingIterator(this, ((List) this.source).listIterator(n), 0);
        }
    }

    @Override
    public Object remove(int n) {
        switch (mode) {
            case 0: {
                // The element leaves the source untransformed, and only the returned value goes
                // through the function.
                Object object = ((List) this.source).remove(n);
                return ((Transformer) this.function).apply(object);
            }
            default: {
                Object object = ((List) this.source).remove(n);
                return ((Mapper) this.function).apply(object);
            }
        }
    }

    @Override
    public void removeRange(int n, int n2) {
        ((List) this.source).subList(n, n2).clear();
    }

    @Override
    public int size() {
        return ((List) this.source).size();
    }
}
