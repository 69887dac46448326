package app.media;

/**
 * A span that carries emphasis marks over a range of cue text: the mark shape (value), its fill
 * (flags) and its position (kind).
 */
public final class IntSpan {
    public static final String KEY_VALUE = Integer.toString(0, Character.MAX_RADIX);
    public static final String KEY_FLAGS = Integer.toString(1, Character.MAX_RADIX);
    public static final String KEY_KIND = Integer.toString(2, Character.MAX_RADIX);
    public final int value;
    public final int flags;
    public final int kind;

    public IntSpan(int value, int flags, int kind) {
        this.value = value;
        this.flags = flags;
        this.kind = kind;
    }
}
