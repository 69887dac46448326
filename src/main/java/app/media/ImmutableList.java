/*
 * Immutable, random-access list base whose static factories copy input into an array, reject null
 * elements through FileUtils2.checkElementsNotNull and wrap the array via fromArray, with zero
 * elements mapping to the shared MediaMetadata.EMPTY. Elements are read only through get(i) and
 * size(), so indexOf, equals, hashCode, copyIntoArray and the list iterators work for any subclass
 * that supplies those two. subList returns the list itself, EMPTY or a SubList window instead of
 * copying. Every mutator throws UnsupportedOperationException.
 */
package app.media;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * One iterator shared by every empty list, returned by listIterator so empty lists allocate
     * nothing.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(MediaMetadata.EMPTY, 0);

    /**
     * No copy is made here: the given array and count go to MediaMetadata as is, and size 0 always
     * returns the shared EMPTY.
     */
    public static MediaMetadata fromArray(Object[] contents, int size) {
        return size == 0 ? MediaMetadata.EMPTY : new MediaMetadata(contents, size);
    }

    /**
     * Copies values to an array, rejects nulls, sorts with ordering as the Comparator and wraps
     * the result; Arrays.sort on objects is stable, so elements the ordering ties keep their input
     * order.
     */
    public static MediaMetadata copyOfSorted(Ordering ordering, List values) {
        ordering.getClass();
        Object[] array = (values == null ? IteratorUtil.collectIterator(values.iterator()) : values).toArray();
        FileUtils2.checkElementsNotNull(array, array.length);
        Arrays.sort(array, ordering);
        return fromArray(array, array.length);
    }

    public static MediaMetadata of(Long element1, Long element2, Long element3, Long element4, Long element5) {
        Object[] array = {element1, element2, element3, element4, element5};
        FileUtils2.checkElementsNotNull(array, 5);
        return fromArray(array, 5);
    }

    /**
     * A mutable collection is copied to an array and null-checked; an immutable one is reused
     * through asImmutableList, except that a partial view is re-copied into an exact-size array.
     */
    public static ImmutableList copyOf(Collection collection) {
        if (!(collection instanceof ImmutableCollection)) {
            Object[] array = collection.toArray();
            FileUtils2.checkElementsNotNull(array, array.length);
            return fromArray(array, array.length);
        }
        ImmutableList asImmutableList = ((ImmutableCollection) collection).asImmutableList();
        if (asImmutableList.isPartialView()) {
            Object[] array = asImmutableList.toArray(EMPTY_ARRAY);
            return fromArray(array, array.length);
        }
        return asImmutableList;
    }

    public static MediaMetadata of(Object element) {
        Object[] array = {element};
        FileUtils2.checkElementsNotNull(array, 1);
        return fromArray(array, 1);
    }

    /**
     * Cloning means later writes to the caller's array never show through the returned list.
     */
    public static MediaMetadata copyOfArray(Object[] elements) {
        if (elements.length == 0) {
            return MediaMetadata.EMPTY;
        }
        Object[] objects = ((Object[]) elements.clone());
        FileUtils2.checkElementsNotNull(objects, objects.length);
        return fromArray(objects, objects.length);
    }

    public static MediaMetadata of(Object e1, Object e2) {
        Object[] array = {e1, e2};
        FileUtils2.checkElementsNotNull(array, 2);
        return fromArray(array, 2);
    }

    /**
     * The builder starts with room for 4 elements.
     */
    public static ListBuilder builder() {
        return new ListBuilder(4);
    }

    @Override
    public final int indexOf(Object object) {
        // Null is never searched for and always gives -1.
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final UnmodifiableIterator typedIterator() {
        return listIterator(0);
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        // Scans from the last index down so the highest matching index is returned first.
        for (int size = size() - 1; size >= 0; size--) {
            if (object.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        // index may range from 0 to size inclusive, where size means the cursor sits after the
        // last element.
        Preconditions.checkPositionIndex(index, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, index);
    }

    @Override
    public ImmutableList subList(int i, int j) {
        Preconditions.checkPositionIndexes(i, j, size());
        // i is inclusive and j exclusive, so i1 is the length: with size 5, subList(0,5) returns
        // this, subList(2,2) returns EMPTY and subList(1,4) builds a SubList with start 1 and
        // length 3.
        int i1 = j - i;
        if (i1 == size()) {
            return this;
        }
        return i1 == 0 ? MediaMetadata.EMPTY : new SubList(this, i, i1);
    }

    /**
     * The caller must supply room for size elements from offset; the return value is offset plus
     * size.
     */
    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Same formula as List.hashCode, so equal lists of any List type hash alike; for a
            // single element e the result is 31 + e.hashCode(). The double complement leaves the
            // value unchanged, and overflow wraps.
            hash = ~~(hash * 31 + get(i).hashCode());
        }
        return hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any List with the same size and the same elements in order is equal; RandomAccess lists
        // are compared by index, others with two iterators.
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!ObjectsUtil.equal(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                Iterator it = iterator();
                Iterator it2 = list.iterator();
                // Returns false on the first mismatch, false when only the other list still has
                // elements, and true when both run out together.
                do {
                    if (it.hasNext()) {
                        if (!it2.hasNext()) {
                            return false;
                        }
                    } else {
                        return !it2.hasNext();
                    }
                } while (ObjectsUtil.equal(it.next(), it2.next()));
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
