package app.media;

/**
 * Fixed-size history of float samples with their timestamps.
 */
public final class MotionHistory {

    /**
     * Both arrays have 20 slots; values[i] pairs with timestamps[i].
     */
    public final float[] values = new float[20];
    public final long[] timestamps = new long[20];

    public float sum = 0.0f;
    public int head = 0;
    public int count = 0;
}
