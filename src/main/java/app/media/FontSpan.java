package app.media;

/**
 * A span that sets ruby-style annotation text (family) and its position (style) over a range of
 * cue text.
 */
public final class FontSpan {
    public static final String KEY_FAMILY = Integer.toString(0, Character.MAX_RADIX);
    public static final String KEY_STYLE = Integer.toString(1, Character.MAX_RADIX);
    public final String family;
    public final int style;

    public FontSpan(String family, int style) {
        this.family = family;
        this.style = style;
    }
}
