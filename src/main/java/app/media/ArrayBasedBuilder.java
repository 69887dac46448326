/*
 * Base for builders that collect elements into a growable Object array: contents holds the
 * elements, count says how many slots are filled, and sharedContents marks an array that another
 * holder may still see. Every write goes through ensureCapacity first, which grows the array or
 * copies it when shared, so the builder only ever writes into an array it owns.
 */
package app.media;

import java.util.Arrays;
import java.util.Collection;

public abstract class ArrayBasedBuilder {
    public Object[] contents;
    public int count;
    public boolean sharedContents;

    /**
     * Returns oldCapacity when it already fits. Otherwise it grows by half plus one, or jumps to
     * the power of two above minCapacity when that is still short. Example: growing 4 to fit 5
     * gives 7, and growing 4 to fit 20 gives 32. A negative minCapacity means count plus extra
     * overflowed int.
     */
    public static int newCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        }
        if (minCapacity <= oldCapacity) {
            return oldCapacity;
        }
        int expanded = oldCapacity + (oldCapacity >> 1) + 1;
        if (expanded < minCapacity) {
            expanded = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (expanded < 0) {
            return Integer.MAX_VALUE;
        }
        return expanded;
    }

    public ArrayBasedBuilder(int initialCapacity) {
        ExportHelper.checkNotNegative("initialCapacity", initialCapacity);
        this.contents = new Object[initialCapacity];
        this.count = 0;
    }

    public abstract ArrayBasedBuilder add(Object obj);

    public final void ensureCapacity(int extra) {
        Object[] objArr = this.contents;
        int newCapacity = newCapacity(objArr.length, this.count + extra);
        if (newCapacity > objArr.length || this.sharedContents) {
            this.contents = Arrays.copyOf(this.contents, newCapacity);
            this.sharedContents = false;
        }
    }

    public final void addOne(Object obj) {
        // Fails with NullPointerException on a null element before the array or count change.
        obj.getClass();
        ensureCapacity(1);
        this.contents[this.count] = obj;
        this.count++;
    }

    public final void addAll(Iterable iterable) {
        if (iterable != null) {
            ensureCapacity(((Collection) iterable).size());
            if (iterable instanceof ImmutableCollection) {
                this.count = ((ImmutableCollection) iterable).copyIntoArray(this.contents, this.count);
                return;
            }
        }
        for (Object obj : iterable) {
            add(obj);
        }
    }
}
