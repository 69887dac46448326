/*
 * Linear interpolation: lerp(10, 30, 0.25) gives 15, and fractions outside 0..1 extrapolate.
 */
package app.media;

public final class AnimationMath {
    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }
}
