package app.media;

import java.util.NoSuchElementException;

/**
 * A queue of longs in a ring buffer whose capacity is a power of two; mask is capacity - 1.
 * tail -1 with size 0 is the empty state.
 */
public final class LongQueue {
    public int head;
    public int tail = -1;
    public int size;
    public long[] data = new long[16];
    public int mask = 15;

    public final void add(long value) {
        if (this.size == this.data.length) {
            long[] grown = new long[this.data.length * 2];
            int firstPart = this.data.length - this.head;
            System.arraycopy(this.data, this.head, grown, 0, firstPart);
            System.arraycopy(this.data, 0, grown, firstPart, this.head);
            this.head = 0;
            this.tail = this.size - 1;
            this.data = grown;
            this.mask = grown.length - 1;
        }
        this.tail = (this.tail + 1) & this.mask;
        this.data[this.tail] = value;
        this.size++;
    }

    public final long remove() {
        if (this.size == 0) {
            throw new NoSuchElementException();
        }
        long value = this.data[this.head];
        this.head = (this.head + 1) & this.mask;
        this.size--;
        return value;
    }

    public final long removeFirst() {
        return remove();
    }
}
