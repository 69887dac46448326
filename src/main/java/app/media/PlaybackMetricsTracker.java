package app.media;

/**
 * Running playback totals: the last render error seen, the samples counted and the player state
 * changes counted.
 */
public final class PlaybackMetricsTracker {
    public RenderError currentTimeline;
    public int sampleCount;
    public int playerState;
}
