package app.media;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Bidirectional cursor over an ImmutableList in which index is the position between elements: next
 * reads at index and then advances, while previous steps back and then reads. size is fixed when
 * the iterator is built, and add and set always throw UnsupportedOperationException.
 */
public final class ImmutableListIterator extends UnmodifiableIterator implements ListIterator {
    public final int size;
    public int index;
    public final ImmutableList list;

    public ImmutableListIterator(ImmutableList list, int index) {
        super(0);
        int size = list.size();
        Preconditions.checkPositionIndex(index, size);
        // Captured once; hasNext compares against this value and never calls list.size() again.
        this.size = size;
        this.index = index;
        this.list = list;
    }

    public final Object elementAt(int index) {
        return list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Example: with index 2, next returns element 2 and leaves index at 3.
        int i = index;
        index = i + 1;
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Example: with index 3, previous moves index to 2 and returns element 2, so next followed
        // by previous yields the same element twice.
        int i = index - 1;
        index = i;
        return elementAt(i);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start.
        return index - 1;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
