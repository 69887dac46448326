/*
 * Steps from start toward end, returning each value boxed and stopping after it returns the value
 * equal to end; (1, 5, 2) yields 1, 3, 5.
 */
package app.media;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator {
    public boolean hasNextValue;
    public final int step;
    public int current;
    public final int end;

    public IntRangeIterator(final int start, final int end, final int step) {
        super();
        this.step = step;
        this.end = end;
        boolean ascending = step > 0;
        // A positive step needs start <= end, and any other step needs start >= end; when empty,
        // current is set to end so that next finds end with nothing left and throws.
        this.hasNextValue = ascending ? start <= end : start >= end;
        this.current = hasNextValue ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final Object next() {
        int value = this.current;
        if (value == this.end) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }

            this.hasNextValue = false;
        } else {
            this.current = this.step + value;
        }

        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
