package app.media;

/**
 * The samples of one track fragment being read: per sample whether it is a sync frame (syncFlags)
 * and whether it has a subsample table (keyFlags), the sample count of each run (frameCounts), the
 * fragment's defaults (trackRef), its encryption box when it has its own (cachedSample), and the
 * encryption data (buffer) when keyframe says the fragment defines it.
 */
public final class SampleCursor {
    public final int trackId;
    public Object trackRef;
    public Object cachedSample;
    public Object buffer = new ParsableBytes();
    public long offset;
    public long timestampUs;
    public boolean pending;
    public boolean keyframe;
    public boolean eos;
    public int[] frameCounts = new int[0];
    public boolean[] syncFlags = new boolean[0];
    public boolean[] keyFlags = new boolean[0];

    public SampleCursor(int trackId) {
        this.trackId = trackId;
    }
}
