/*
 * Converts between ARGB ints and colors of one color model, in both directions.
 */
package app.media;

public interface ColorConverter {
    int toArgb(ColorBase color);

    void setFromArgb(HslColor result, int argb);
}
