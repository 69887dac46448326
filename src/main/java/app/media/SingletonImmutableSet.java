/*
 * Holds exactly one element. contains, hashCode and copyIntoArray all work on that element alone,
 * and iteration goes through its list view.
 */
package app.media;

/** An ImmutableSet of one element. */
public class SingletonImmutableSet extends ImmutableHashSet {
    /**
     * Must not be null, because contains and hashCode call methods on it.
     */
    public final Object element;

    public SingletonImmutableSet(Object element) {
        this.element = element;
    }

    @Override
    public final boolean contains(Object obj) {
        return element.equals(obj);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        dst[offset] = element;
        // Returns the next free slot. For example, offset 3 writes dst[3] and returns 4.
        return offset + 1;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final UnmodifiableIterator typedIterator() {
        return new ImmutableListIterator(asImmutableList(), 0);
    }

    @Override
    public final int hashCode() {
        // A set's hash is the sum of its element hashes, which for one element is that element's
        // hash.
        return element.hashCode();
    }
}
