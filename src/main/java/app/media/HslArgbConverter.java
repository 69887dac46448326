/*
 * Converts between HslColor components and packed ARGB integers through ColorMath, with saturation
 * and lightness stored as whole percentages. Conversions to ARGB write into per-instance scratch
 * arrays, so concurrent calls on one instance would overwrite each other's values.
 */
package app.media;

import android.graphics.Color;

public final class HslArgbConverter implements ColorConverter {
    public final float[] tempHsl = new float[3];
    public final float[] tempHslOut = new float[3];
    public final float[] hslValues = new float[3];

    @Override
    public final int toArgb(ColorBase color) {
        if (color instanceof HslColor) {
            int[] components = ((HslColor) color).components;
            this.tempHsl[0] = components[0];
            // Percentages are scaled to fractions, so components {120, 50, 25, 255} become HSL
            // (120, 0.5, 0.25) with alpha 255.
            this.tempHsl[1] = components[1] / 100.0f;
            this.tempHsl[2] = components[2] / 100.0f;
            return ColorMath.withAlpha(ColorMath.hslToColor(this.tempHsl), components[3]);
        }
        throw new IllegalArgumentException("Unsupported color type supplied");
    }

    public final int toArgbFromHue(ColorBase color) {
        if (color instanceof HslColor) {
            this.tempHslOut[0] = ((HslColor)color).components[0];
            // Only the hue comes from the color; saturation and lightness are the defaults of
            // components 2 and 3 divided by their maxima.
            this.tempHslOut[1] = (float) Strings.defaultValue(2) / Strings.maxValue(2);
            this.tempHslOut[2] = (float) Strings.defaultValue(3) / Strings.maxValue(3);
            return ColorMath.hslToColor(this.tempHslOut);
        }
        throw new IllegalArgumentException("Unsupported color type supplied");
    }

    @Override
    public final void setFromArgb(HslColor result, int argb) {
        float[] hsl = new float[3];
        ColorMath.colorToHsl(argb, hsl);
        // The casts truncate, so a saturation of 0.499 is stored as 49.
        result.setComponents(new int[]{(int)hsl[0], (int)(hsl[1] * 100.0f), (int)(hsl[2] * 100.0f), Color.alpha(argb)});
    }
}
