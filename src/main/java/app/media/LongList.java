/*
 * Growable array of primitive longs with an explicit size. Elements at or above size are unused
 * capacity.
 */
package app.media;

import java.util.Arrays;

public final class LongList {

    public long[] elements;
    public int size;

    public LongList(int size, int mode) {
        super();

        // Both branches allocate the same array, so mode does not change the result.
        switch (mode) {
            case 1: {
                this.elements = new long[size];
                break;
            }
            default: {
                this.elements = new long[size];
                break;
            }
        }
    }

    public void appendZero() {
        if (this.size == this.elements.length) {
            // Capacity doubles when full, for example from 4 to 8.
            this.elements = Arrays.copyOf(this.elements, this.size + this.size);
        }

        this.elements[this.size++] = 0;
    }

    /**
     * Only indices below size are readable. Spare capacity throws.
     */
    public long get(int i) {
        if (i >= 0 && i < this.size) {
            return this.elements[i];
        } else {
            throw new IndexOutOfBoundsException("Invalid index " + i + ", size is " + this.size);
        }
    }

    public void add(long elem) {
        if (this.size == this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, this.size * 2);
        }

        this.elements[this.size++] = elem;
    }

    public long getChecked(int i) {
        if (i >= 0 && i < this.size) {
            return this.elements[i];
        } else {
            throw new IndexOutOfBoundsException("Invalid index " + i + ", size is " + this.size);
        }
    }

    public void addAll(long[] src) {
        // Growth takes the larger of double the capacity and the exact need. For example, capacity
        // 4 with size 3 plus 5 new elements grows to max(8, 8) = 8.
        final int newSize = this.size + src.length;

        if (newSize > this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, Math.max(this.elements.length * 2, newSize));
        }

        System.arraycopy(src, 0, this.elements, this.size, src.length);
        this.size = newSize;
    }

    public void appendAll(long[] src) {
        // Behaves the same as addAll(). size is raised by the source length after the copy.
        final int oldSize = this.size;
        final int newSize = oldSize + src.length;

        if (newSize > this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, Math.max(this.elements.length * 2, newSize));
        }

        System.arraycopy(src, 0, this.elements, oldSize, src.length);
        this.size += src.length;
    }
}
