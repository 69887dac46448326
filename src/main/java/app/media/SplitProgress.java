package app.media;

/**
 * A range of the segment timeline as two fractions; (-1, -1) means no range.
 */
public final class SplitProgress {
    public final float start;
    public final float end;

    public SplitProgress(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
