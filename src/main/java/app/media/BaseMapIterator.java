/*
 * Iterates an ArrayMap by index and fails fast on outside changes; subclasses decide what each
 * index yields. Each instance snapshots the map's modCount, and next() and remove() compare it
 * with the map's current count, throwing ConcurrentModificationException on a mismatch. nextIndex
 * is the next slot to read, or -1 once the map is exhausted. lastIndex is the slot last returned;
 * remove() resets it to -1, so each remove() needs a next() before it.
 */
package app.media;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public abstract class BaseMapIterator implements Iterator {
    public final int kind;
    public final ArrayMap map;
    public int nextIndex;
    public int lastIndex;
    public int modCount;

    /**
     * Kind 1: `next()` reads through `getValue` and `remove()` removes by `keys()`.
     */
    public BaseMapIterator(ArrayMap map, byte mode) {
        this.kind = 1;
        Objects.requireNonNull(map);
        this.map = map;
        this.modCount = map.modCount;
        // An empty map starts exhausted, so hasNext() is false without reading any slot.
        this.nextIndex = map.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }
    /**
     * Kind 0: next() returns getItem(index). Unlike the other constructor this one does not
     * null-check map, though a null map still fails at the modCount read.
     */
    public BaseMapIterator(ArrayMap map) {
        this.kind = 0;
        this.map = map;
        this.modCount = map.modCount;
        this.nextIndex = map.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }
    public abstract Object getItem(int index);
    public abstract Object getValue(int index);
    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                if (this.nextIndex < 0) {
                    return false;
                } else {
                    return true;
                }
            default:
                if (this.nextIndex < 0) {
                    return false;
                } else {
                    return true;
                }
        }
    }
    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                Object result;
                ArrayMap arrayMap = (ArrayMap)this.map;
                if (arrayMap.modCount == this.modCount) {
                    if (this.hasNext()) {
                        result = this.getItem(this.lastIndex = this.nextIndex);
                        int i = this.nextIndex + 1;
                        // Advances to the next slot, or to -1 once i reaches the map's current
                        // size; with size 3, returning index 2 sets nextIndex to -1.
                        this.nextIndex = i >= arrayMap.size ? -1 : i;
                    }
                    else {
                        throw new NoSuchElementException();
                    }
                }
                else {
                    throw new ConcurrentModificationException();
                }
                return result;
            default:
                Object value;
                ArrayMap arrayMap2 = (ArrayMap)this.map;
                if (arrayMap2.modCount == this.modCount) {
                    if (this.hasNext()) {
                        value = this.getValue(this.lastIndex = this.nextIndex);
                        int i2 = this.nextIndex + 1;
                        this.nextIndex = i2 >= arrayMap2.size ? -1 : i2;
                    }
                    else {
                        throw new NoSuchElementException();
                    }
                }
                else {
                    throw new ConcurrentModificationException();
                }
                return value;
        }
    }
    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                ArrayMap arrayMap = (ArrayMap) this.map;
                if (arrayMap.modCount == this.modCount) {
                    Preconditions.checkState("no calls to next() since the last call to remove()", this.lastIndex >= 0);
                    // The snapshot is raised by 32 before the removal; later calls pass the
                    // modCount check only if the map's count ends at this same value.
                    this.modCount += 32;
                    arrayMap.remove(arrayMap.keys()[this.lastIndex]);
                    // Steps back one so the next read uses the slot the removed entry held: after
                    // returning index 2 (nextIndex 3), nextIndex becomes 2. If nextIndex was -1,
                    // it becomes -2 and hasNext() stays false.
                    this.nextIndex = this.nextIndex - 1;
                    this.lastIndex = -1;
                } else {
                    throw new ConcurrentModificationException();
                }
                return;
            default:
                ArrayMap arrayMap2 = (ArrayMap)this.map;
                if (arrayMap2.modCount == this.modCount) {
                    Preconditions2.checkState("no calls to next() since the last call to remove()", this.lastIndex >= 0);
                    this.modCount += 32;
                    arrayMap2.remove(arrayMap2.keys()[this.lastIndex]);
                    this.nextIndex = this.nextIndex - 1;
                    this.lastIndex = -1;
                }
                else {
                    throw new ConcurrentModificationException();
                }
        }
    }
}
