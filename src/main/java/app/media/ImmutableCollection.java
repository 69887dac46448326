/*
 * Read-only collection base: every mutating method throws UnsupportedOperationException and
 * subclasses supply size, contains, typedIterator, copyIntoArray, asImmutableList and
 * isPartialView. toArray copies elements either by slicing a backing array, when a subclass
 * exposes one through internalArray with startIndex and endIndex, or by calling copyIntoArray.
 * iterator() and spliterator() both run on the subclass's typedIterator.
 */
package app.media;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    /**
     * Zero-length template passed to toArray so the no-argument form gets a fresh Object[] of
     * exact size.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract ImmutableList asImmutableList();

    /**
     * Writes every element from dst[offset] onward; ImmutableList's version returns offset plus
     * size, the next free slot.
     */
    public abstract int copyIntoArray(Object[] dst, int offset);

    public int endIndex() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null means no backing array is exposed, which makes toArray fall back to copyIntoArray;
     * startIndex and endIndex are only called when this is non-null.
     */
    public Object[] internalArray() {
        return null;
    }

    public abstract boolean isPartialView();

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    public int startIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator iterator() {
        return typedIterator();
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        // Null check: getClass throws NullPointerException for a null array.
        other.getClass();
        int size = size();
        if (other.length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                // Passing other.getClass() makes the copy keep the caller's array component type.
                return Arrays.copyOfRange(internalArray, startIndex(), endIndex(), other.getClass());
            }
            if (other.length != 0) {
                other = Arrays.copyOf(other, 0);
            }
            // Example: other has length 2 and size is 5, so a new array of other's runtime type
            // with length 5 is made and then filled by copyIntoArray.
            other = Arrays.copyOf(other, size);
        } else if (other.length > size) {
            // Collection contract: when the given array is longer, the slot right after the last
            // element is set to null, e.g. size 5 in a length-8 array sets index 5.
            other[size] = null;
        }
        copyIntoArray(other, 0);
        return other;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        // 1296 is Spliterator.IMMUTABLE | NONNULL | ORDERED (1024 + 256 + 16).
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Subclass iterator; iterator() delegates here.
     */
    public abstract UnmodifiableIterator typedIterator();

    @Override
    public abstract boolean contains(Object obj);
}
