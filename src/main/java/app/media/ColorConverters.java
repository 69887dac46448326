package app.media;

/** The converter between ARGB ints and colors of a color space; the picker works in HSL. */
public final class ColorConverters {
    public static final HslArgbConverter HSL = new HslArgbConverter();

    public static final ColorConverter forSpace(Object space) {
        if (space == ColorSpace.HSL) {
            return HSL;
        }
        throw new IllegalArgumentException("Unsupported color space " + space);
    }
}
