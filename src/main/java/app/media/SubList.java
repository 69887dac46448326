/*
 * Read-only view of a range of another ImmutableList: indexes are shifted by offset and checked
 * against size, and nested sublists are cut straight from the base. It shares the base's array and
 * reports itself as a partial view.
 */
package app.media;

import java.util.Iterator;
import java.util.ListIterator;

public final class SubList extends ImmutableList {
    public final transient int offset;
    public final transient int size;
    public final ImmutableList base;

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    /**
     * Offsets add up through nested views, so this is the position of the first element in the
     * shared array.
     */
    @Override
    public final int startIndex() {
        return this.offset + this.base.startIndex();
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    public SubList(ImmutableList base, int offset, int size) {
        this.base = base;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final int endIndex() {
        return startIndex() + this.size;
    }

    @Override // app.media.ImmutableCollection
    public final Object[] internalArray() {
        return this.base.internalArray();
    }

    /**
     * Bounds are checked against this view and then shifted into base coordinates, so views of
     * views are never stacked.
     */
    @Override // app.media.ImmutableCollection, java.util.List
    public final ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size);
        int i = this.offset;
        return this.base.subList(fromIndex + i, toIndex + i);
    }

    @Override // java.util.List
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.size);
        return this.base.get(index + this.offset);
    }
}
