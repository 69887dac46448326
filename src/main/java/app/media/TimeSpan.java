/*
 * Holds an immutable copy of a segment list together with an offset, a duration and their
 * precomputed end.
 */
package app.media;

import java.util.List;

public final class TimeSpan {
    public final ImmutableList segments;
    public final long offsetUs;
    public final long durationUs;
    public final long endUs;

    public TimeSpan(long offsetUs, long durationUs, List segments) {
        this.segments = ImmutableList.copyOf(segments);
        this.offsetUs = offsetUs;
        this.durationUs = durationUs;
        // If either input is the sentinel -9223372036854775807L (Long.MIN_VALUE + 1), endUs takes
        // that value too. Otherwise the two are added, so an offset of 2000000 and a duration of
        // 500000 give 2500000.
        this.endUs = (offsetUs == -9223372036854775807L || durationUs == -9223372036854775807L) ? -9223372036854775807L : offsetUs + durationUs;
    }
}
