package app.media;

import java.util.Objects;

/**
 * A map kept in three parallel arrays: hashes, keys and values, with entries packed in slots
 * 0..size-1. Every removal adds 32 to modCount.
 */
public final class ArrayMap {
    public int[] hashArray = new int[0];
    public Object[] keyArray = new Object[0];
    public Object[] valueArray = new Object[0];
    public int size;
    public int modCount;

    public final int[] hashes() {
        return hashArray;
    }

    public final Object[] keys() {
        return keyArray;
    }

    public final Object[] values() {
        return valueArray;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    public final Object remove(Object key) {
        int hash = Objects.hashCode(key);
        for (int i = 0; i < size; i++) {
            if (hashArray[i] == hash && Objects.equals(keyArray[i], key)) {
                Object old = valueArray[i];
                // The last entry moves into the freed slot, so the slots stay packed.
                int last = size - 1;
                hashArray[i] = hashArray[last];
                keyArray[i] = keyArray[last];
                valueArray[i] = valueArray[last];
                keyArray[last] = null;
                valueArray[last] = null;
                size = last;
                modCount += 32;
                return old;
            }
        }
        return null;
    }
}
