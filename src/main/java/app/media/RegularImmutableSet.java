/*
 * Immutable hash set: elements keeps iteration order and backs the array accessors directly, while
 * contains probes table linearly from the smeared hash, masking each probe into range.
 */
package app.media;

/**
 * Elements in first-seen order, with an open-addressing table (size mask + 1) for contains.
 */
public final class RegularImmutableSet extends ImmutableHashSet {
    public static final RegularImmutableSet EMPTY = new RegularImmutableSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);

    public final int hash;
    public final int mask;
    public final int size;
    public final Object[] elements;
    public final Object[] table;

    public RegularImmutableSet(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.hash = hash;
        this.mask = mask;
        this.size = size;
        this.elements = elements;
        this.table = table;
    }

    @Override
    public final boolean contains(Object obj) {
        // A null query or an empty table, as in EMPTY, is never a member; without this check
        // table[probe & mask] would index a zero-length array and throw.
        if (obj == null || table.length == 0) {
            return false;
        }
        // Steps one slot at a time and wraps through the mask, e.g. mask 7 and smeared hash 13
        // visit slots 5, 6, 7, 0; an absent element stops only at a null slot, so table must keep
        // one free.
        for (int probe = HashUtil.smear(obj.hashCode()); ; probe++) {
            Object candidate = table[probe & mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(obj)) {
                return true;
            }
        }
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        System.arraycopy(elements, 0, dst, offset, size);
        return offset + size;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int startIndex() {
        return 0;
    }

    @Override
    public final int endIndex() {
        return size;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final UnmodifiableIterator typedIterator() {
        return new ImmutableListIterator(asImmutableList(), 0);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
