package app.media;

/** A length of time in microseconds. */
public final class Duration {
    public final long durationUs;

    public Duration(long durationUs) {
        this.durationUs = durationUs;
    }
}
