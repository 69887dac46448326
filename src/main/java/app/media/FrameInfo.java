package app.media;

/**
 * When a decoded frame is to be shown: how early it is in microseconds, its release time and its
 * release time adjusted to the display's vsync, in nanoseconds (-9223372036854775807 while unset).
 * The argument is always false and is not read.
 */
public final class FrameInfo {
    public long earlyUs = -9223372036854775807L;
    public long releaseTimeNs = -9223372036854775807L;
    public long adjustedTimeNs = -9223372036854775807L;

    public FrameInfo(boolean unused) {
    }
}
