package app.media;

/**
 * Estimates a fixed frame rate from frame times: currentWindow is the SampleWindow in use,
 * previousWindow the one tried while currentWindow does not match (isTracking), lastTimestampUs
 * the time of the last frame (-9223372036854775807 before the first) and framesSinceReset how many
 * frames came since currentWindow was last synced.
 */
public final class FrameWindow {
    public Object currentWindow;
    public Object previousWindow;
    public boolean isTracking;
    public long lastTimestampUs;
    public int framesSinceReset;
}
