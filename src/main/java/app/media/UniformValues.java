package app.media;

public abstract class UniformValues {

    /** True when any value differs from 0, the neutral setting. */
    public static boolean hasChanges(float[] values) {
        for (float value : values) {
            if (value != 0.0f) {
                return true;
            }
        }
        return false;
    }
}
