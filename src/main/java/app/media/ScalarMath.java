/*
 * Clamps a float into [min, max]; if min exceeds max, min is returned.
 */
package app.media;

public abstract class ScalarMath {

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
