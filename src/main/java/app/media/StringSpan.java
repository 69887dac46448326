package app.media;

/**
 * A span that carries one string over a range of cue text.
 */
public final class StringSpan {
    public static final String KEY_VALUE = Integer.toString(0, Character.MAX_RADIX);
    public final String value;

    public StringSpan(String value) {
        this.value = value;
    }
}
