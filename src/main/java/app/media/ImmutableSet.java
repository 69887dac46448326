/*
 * Base for immutable hash sets. construct removes duplicates from an element array by open
 * addressing into a power-of-two table. It then returns an empty set, a singleton, or a
 * RegularImmutableSet holding the unique elements, the table, its mask and the summed hash. copyOf
 * reuses an existing immutable set when it is neither sorted nor a partial view. The list view is
 * built once and cached.
 */
package app.media;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class ImmutableSet extends ImmutableCollection implements Set {
    public static final int DEFAULT_VALUE;
    public transient ImmutableList asListCache;

    static {
        DEFAULT_VALUE = 0;
    }

    public static ImmutableSet copyOf(Collection collection) {
        if ((collection instanceof ImmutableSet) && !(collection instanceof SortedSet)) {
            ImmutableSet immutableSet = (ImmutableSet) collection;
            if (!immutableSet.isPartialView()) {
                return immutableSet;
            }
        }
        Object[] array = collection.toArray();
        return construct(array, array.length);
    }

    /**
     * Returns the smallest power of two that keeps the load at or below 0.7, treating any input
     * below 2 as 2. Example: 5 gives 8 because 8 × 0.7 = 5.6 ≥ 5, and 6 gives 16. From the bound
     * upward, where doubling would pass 2^30, the size is capped at 2^30, and inputs of 2^30 or
     * more fail the argument check.
     */
    public static int chooseTableSize(int setSize) {
        int max = Math.max(setSize, 2);
        boolean z = false;
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1) << 1;
            while (highestOneBit * 0.7d < max) {
                highestOneBit <<= 1;
            }
            return highestOneBit;
        }
        if (max < 1073741824) {
            z = true;
        }
        Preconditions.checkArgument("collection too large", z);
        return 1073741824;
    }

    /**
     * Overwrites the caller's array: unique elements move to the front in first-seen order, and
     * the rest of the first count slots are set to null. Only the first count entries are read,
     * and a null element throws with its index.
     */
    public static ImmutableSet construct(Object[] elements, int count) {
        if (count == 0) {
            return RegularImmutableSet.EMPTY;
        }
        if (count == 1) {
            Object element = elements[0];
            Objects.requireNonNull(element);
            return new SingletonImmutableSet(element);
        }
        int tableSize = chooseTableSize(count);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashCode = 0;
        int uniques = 0;
        for (int index = 0; index < count; index++) {
            Object element = elements[index];
            if (element == null) {
                throw new NullPointerException(TextUtil.concat("at index ", index));
            }
            int elementHash = element.hashCode();
            int probe = HashUtil.smear(elementHash);
            // open addressing with linear probing; duplicates are dropped
            while (true) {
                int slot = probe & mask;
                Object existing = table[slot];
                if (existing == null) {
                    elements[uniques] = element;
                    table[slot] = element;
                    hashCode += elementHash;
                    uniques++;
                    break;
                }
                if (existing.equals(element)) {
                    break;
                }
                probe++;
            }
        }
        // Example: four entries a, a, a, b give uniques 2 in an 8-slot table. chooseTableSize(2)
        // is 4, which is not below 8 / 2, so there is no rebuild, and 2 < 3 copies the array down
        // to two elements.
        Arrays.fill(elements, uniques, count, null);
        if (uniques == 1) {
            Object element = elements[0];
            Objects.requireNonNull(element);
            return new SingletonImmutableSet(element);
        }
        // Many duplicates can leave the table more than twice as large as needed; rebuilding from
        // the compacted front gives a tight table.
        if (chooseTableSize(uniques) < tableSize / 2) {
            return construct(elements, uniques);
        }
        int length = elements.length;
        Object[] uniqueElements = uniques < (length >> 1) + (length >> 2) ? Arrays.copyOf(elements, uniques) : elements;
        return new RegularImmutableSet(hashCode, mask, uniques, uniqueElements, table);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if ((object instanceof ImmutableSet) && (this instanceof RegularImmutableSet)) {
            ImmutableSet immutableSet = (ImmutableSet) object;
            immutableSet.getClass();
            // Two regular sets with different hash codes cannot be equal, so that case is rejected
            // without checking each element.
            if ((immutableSet instanceof RegularImmutableSet) && hashCode() != object.hashCode()) {
                return false;
            }
        }
        return ArrayUtil.setEquals(this, object);
    }

    @Override
    public int hashCode() {
        return ArrayUtil.setHashCode(this);
    }

    public ImmutableList createAsList() {
        Object[] array = toArray(EMPTY_ARRAY);
        ImmutableListIterator immutableListIterator = ImmutableList.EMPTY_ITERATOR;
        return ImmutableList.fromArray(array, array.length);
    }

    /**
     * The list view is built on the first call and reused afterwards; the field is transient, so
     * the cached view is not serialized.
     */
    @Override // app.media.ImmutableCollection
    public ImmutableList asImmutableList() {
        ImmutableList immutableList = this.asListCache;
        if (immutableList != null) {
            return immutableList;
        }
        ImmutableList createAsList = createAsList();
        this.asListCache = createAsList;
        return createAsList;
    }
}
