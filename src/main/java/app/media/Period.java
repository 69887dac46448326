package app.media;

/**
 * One period of a timeline: its ids, the window it belongs to, its duration and its position in
 * that window in microseconds, its ad state, and whether it is only a placeholder.
 */
public final class Period {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public PeriodExtras adPlaybackState = PeriodExtras.NONE;
    public boolean isPlaceholder;

    public final Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, PeriodExtras adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
