package app.media;

public abstract class MathUtil {

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Maps a 0..1 fraction onto min..max: 0.5 with 0.5 and 1.0 gives 0.75. */
    public static float mapToRange(float fraction, float min, float max) {
        return min + (max - min) * fraction;
    }
}
