/*
 * Integer range from start to end that counts as empty when start is greater than end.
 */
package app.media;

public final class IntRange extends RangeBase {

    public IntRange(int start, int end, int step) {
        super(start, end, step);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // All empty ranges equal each other whatever their bounds, and step is never compared,
            // so IntRange(5, 3, 1) equals EMPTY and (1, 4, 1) equals (1, 4, 2).
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                if (this.start != ((RangeBase) other).start) return false;
                if (this.end != ((RangeBase) other).end) return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1, consistent with equals; (1, 4) hashes to 35.
            return -1;
        } else
            return 31 * this.start + this.end;
    }

    @Override
    public final boolean isEmpty() {
        return this.start > this.end;
    }

    /**
     * Returns a string representation of this range.
     */
    @Override
    public final String toString() {
        return start + ".." + end;
    }

    /** An empty range of values of type Int. */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

}
