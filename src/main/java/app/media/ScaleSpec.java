/*
 * Immutable width, height and scale triple with value equality. ZERO is 0 by 0 at scale 1.0.
 */
package app.media;

public final class ScaleSpec {
    public static final ScaleSpec ZERO = new ScaleSpec(0, 0);
    public final int width;
    public final int height;
    public final float scale;

    static {
        // Runs once when the class loads, after ZERO has already been built.
        TimeUtil.indexKey(0);
        TimeUtil.indexKey(1);
        TimeUtil.indexKey(3);
    }

    public ScaleSpec(int width, int height) {
        // The two-argument form defaults scale to 1.0.
        this(1.0f, width, height);
    }

    public ScaleSpec(float scale, int width, int height) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ScaleSpec sizeAndScale) {
            // Scales are compared with ==, so 0.0 equals -0.0 and a NaN scale equals nothing
            // except through the identity check above.
            return this.width == sizeAndScale.width && this.height == sizeAndScale.height && this.scale == sizeAndScale.scale;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: width 2, height 3 and scale 1.0 give ((2+217)*31+3)*31 = 210552, plus
        // floatToRawIntBits(1.0f) = 1065353216, for a total of 1065563768.
        return Float.floatToRawIntBits(this.scale) + (((this.width + 217) * 31 + this.height) * 31);
    }
}
