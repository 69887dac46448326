/*
 * Shows part of an int array as a boxed List without copying. get and set check the index against
 * size and then offset it by start. add and remove are not overridden, so they keep AbstractList's
 * unsupported behaviour.
 */
package app.media;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A fixed-size list view of array[start, end): writes go through to the array.
 */
public final class IntArrayView extends AbstractList<Integer> implements RandomAccess {
    public final int start;
    public final int end;
    public final int[] array;

    public IntArrayView(int start, int end, int[] array) {
        this.start = start;
        this.end = end;
        this.array = array;
    }

    @Override
    public final Integer get(int i) {
        IteratorUtil.checkElementIndex(i, size());
        // Example: start 2 and end 5 give size 3, and get(1) reads array[3].
        return this.array[this.start + i];
    }

    @Override
    public final Integer set(int i, Integer value) {
        IteratorUtil.checkElementIndex(i, size());
        int old = this.array[this.start + i];
        // Unboxing a null value throws NullPointerException here, so the array keeps its old
        // value.
        this.array[this.start + i] = value;
        return old;
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }
}
