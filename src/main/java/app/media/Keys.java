package app.media;

/** Bundle keys of the project's saved fields. */
public final class Keys {
    /** The key of field number index, in radix 36. */
    public static String keyOf(int index) {
        return Integer.toString(index, Character.MAX_RADIX);
    }
}
