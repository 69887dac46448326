package app.media;

import androidx.media3.common.util.Clock;

/**
 * The clock frame timing reads (media3's Clock); SYSTEM is the device's own.
 */
public final class ClockSource {
    public static final ClockSource SYSTEM = new ClockSource(Clock.DEFAULT);

    public final Clock clock;

    public ClockSource(Clock clock) {
        this.clock = clock;
    }
}
