/*
 * Forwards each call to androidx ColorUtils; withAlpha and setAlpha do the same thing.
 */
package app.media;

import androidx.core.graphics.ColorUtils;

/** Colour arithmetic of androidx's ColorUtils under the names the app calls. */
public final class ColorMath {
    /**
     * hsl holds hue in degrees 0..360 and saturation and lightness in 0..1, as ColorUtils expects.
     */
    public static int hslToColor(float[] hsl) {
        return ColorUtils.HSLToColor(hsl);
    }

    public static void colorToHsl(int color, float[] outHsl) {
        // outHsl needs at least three slots, and its first three are overwritten with hue,
        // saturation and lightness.
        ColorUtils.colorToHSL(color, outHsl);
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int setAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
