package app.media;

/** Sizes given for 30 dp text, scaled to the actual text size. */
public abstract class UnitConverter {
    public static float scaleByTextSize(float value, float textSize) {
        return value * textSize / (float) DensityUtil.dpToPxInt(30);
    }
}
