package app.media;

/**
 * Maps a looping animation's progress to a swell: 0 at both ends, 1 halfway, smooth in between,
 * so the loop restarts without a jump.
 */
public final class ProgressCurve {
    public static float map(float progress) {
        return (float) Math.sin(progress * Math.PI);
    }
}
