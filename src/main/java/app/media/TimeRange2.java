package app.media;

/**
 * Immutable start and end pair in microseconds; UNSET puts the same sentinel in both fields.
 */
public final class TimeRange2 {
    public static final TimeRange2 UNSET = new TimeRange2(-9223372036854775807L, -9223372036854775807L);
    public final long startTimeUs;
    public final long endTimeUs;

    public TimeRange2(long startTimeUs, long endTimeUs) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
