package app.media;

/**
 * Eases an animation progress: slow at both ends, fast in the middle.
 */
public final class ProgressCurve {
    public static float map(float progress) {
        return (float) (1.0 - Math.cos(progress * Math.PI)) / 2.0f;
    }
}
