package app.media;

/**
 * One segment for PlaybackSlider.layoutSegments: start and end are fractions of the timeline,
 * row is the row it was placed in, or -1 while it has none.
 */
public final class SegmentData {
    public final float start;
    public final float end;
    public final int id;
    public int row = -1;

    public SegmentData(float start, float end, int id) {
        this.start = start;
        this.end = end;
        this.id = id;
    }
}
