/*
 * Example: to 10, from 0, t 0.5 and base 2 give 7.
 */
package app.media;

public final class Interpolation {
    /**
     * (to - from) * t + base.
     */
    public static float blend(float to, float from, float t, float base) {
        return (to - from) * t + base;
    }
}
