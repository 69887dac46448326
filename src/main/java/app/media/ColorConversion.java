/*
 * Converts CIE XYZ to an opaque sRGB int: a linear matrix gives linear RGB, and delinearized
 * gamma-encodes each channel and clamps it to a byte.
 */
package app.media;

public final class ColorConversion {
    /**
     * Opaque sRGB from CIE XYZ (D65, Y of 100 is white).
     */
    public static int argbFromXyz(float x, float y, float z) {
        // These are the standard XYZ-to-linear-sRGB coefficients scaled by 1/100, so an input Y of
        // 100 maps to a linear value near 1.
        double r = 0.032404542 * x - 0.015371385 * y - 0.004985314 * z;
        double g = -0.00969266 * x + 0.018760108 * y + 0.00041556 * z;
        double b = 0.000556434 * x - 0.002040259 * y + 0.010572252 * z;
        return 0xFF000000 | (delinearized(r) << 16) | (delinearized(g) << 8) | delinearized(b);
    }

    public static int delinearized(double linear) {
        double v = linear <= 0.0031308 ? linear * 12.92 : 1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055;
        // Out-of-gamut channels, below 0 or above 1, clamp to 0 or 255.
        return Math.max(0, Math.min(255, (int) Math.round(v * 255.0)));
    }
}
