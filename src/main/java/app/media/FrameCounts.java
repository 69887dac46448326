package app.media;

/**
 * Counts gathered since the last report, added to a tracker's totals.
 */
public final class FrameCounts {
    public int sampleDelta;
    public int stateDelta;
}
