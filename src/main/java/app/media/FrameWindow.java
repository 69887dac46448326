package app.media;

/**
 * Estimates a fixed frame rate from frame times: current is the SampleWindow in use, candidate the
 * one tried while current does not match (isTracking), lastTimestamp the time of the last frame
 * (-9223372036854775807 before the first) and framesWithoutSync how many frames came since current
 * was last synced.
 */
public final class FrameWindow {
    public Object current;
    public Object candidate;
    public boolean isTracking;
    public long lastTimestamp;
    public int framesWithoutSync;
}
