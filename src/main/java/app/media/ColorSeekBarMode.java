package app.media;

/** Which HSL component a ColorSeekBar sets: the index of the component. */
public final class ColorSeekBarMode {
    public static final int MODE_HUE = 0;
    public static final int MODE_SATURATION = 1;
    public static final int MODE_LIGHTNESS = 2;
}
