package app.media;

public final class ArrayUtils {

    /** Copies elements start..end-1 of src into the same places of dst (arrays of one type). */
    public static final void copyRange(int start, int end, Object src, Object dst) {
        System.arraycopy(src, start, dst, start, end - start);
    }

    public static final boolean contains(int[] values, int value) {
        for (int element : values) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }
}
