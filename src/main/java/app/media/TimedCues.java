/*
 * Holds a cue list with the time it starts showing and for how long, both in microseconds.
 */
package app.media;

import java.util.ArrayList;

/**
 * Cues shown from startTimeUs for durationUs.
 */
public final class TimedCues {
    public final long startTimeUs;
    public final long durationUs;
    public final ArrayList cues;

    public TimedCues(long startTimeUs, long durationUs, ArrayList cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
