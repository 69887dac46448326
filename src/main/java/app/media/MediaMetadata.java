/*
 * Keeps an array and a count; both plus methods copy into a new array sized exactly to the result,
 * so the list they are called on stays as it was.
 */
package app.media;

import java.util.Arrays;

/**
 * Immutable list over the first size slots of entries. It also serves as a media item's metadata,
 * where each plus call returns a new list with more entries.
 */
public final class MediaMetadata extends ImmutableList {
    public static final MediaMetadata EMPTY = new MediaMetadata(new Object[0], 0);

    public final transient Object[] entries;
    public final transient int size;

    public MediaMetadata() {
        this(new Object[0], 0);
    }

    public MediaMetadata(Object[] entries, int size) {
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.size);
        return this.entries[index];
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return this.entries;
    }

    @Override
    public final int startIndex() {
        return 0;
    }

    @Override
    public final int endIndex() {
        return this.size;
    }

    public final MediaMetadata plusEntry(Object entry) {
        // Arrays.copyOf pads the new slot with null before it is filled: size 2 becomes a 3-slot
        // array of size 3.
        Object[] joined = Arrays.copyOf(this.entries, this.size + 1);
        joined[this.size] = entry;
        return new MediaMetadata(joined, joined.length);
    }

    public final MediaMetadata plusEntriesFrom(MediaMetadata other) {
        // A null or empty other gives back this same object, not a copy.
        if (other == null || other.size == 0) {
            return this;
        }
        // Only the first size slots of each list are taken: sizes 2 and 3 give a 5-slot array,
        // with other's entries at 2 to 4.
        Object[] joined = Arrays.copyOf(this.entries, this.size + other.size);
        System.arraycopy(other.entries, 0, joined, this.size, other.size);
        return new MediaMetadata(joined, joined.length);
    }
}
