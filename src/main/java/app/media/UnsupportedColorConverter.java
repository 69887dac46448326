/*
 * ColorConverter that supports no conversion: setFromArgb and toArgb both throw
 * IllegalArgumentException for every argument.
 */
package app.media;

public final class UnsupportedColorConverter implements ColorConverter {
    @Override
    public final void setFromArgb(final HslColor result, final int argb) {
        throw new IllegalArgumentException("Unsupported color type supplied");
    }

    @Override
    public final int toArgb(final ColorBase color) {
        throw new IllegalArgumentException("Unsupported color type supplied");
    }
}
