package app.media;

/**
 * The cues shown from startTime, taken at timeUs.
 */
public final class CueSnapshot {
    public final ImmutableList cues;
    public final long startTime;
    public final long timeUs;

    public CueSnapshot(ImmutableList cues, long startTime, long timeUs) {
        this.cues = cues;
        this.startTime = startTime;
        this.timeUs = timeUs;
    }
}
