package app.media;

/**
 * One track of an MP4 file: its sample table and the sample to read next.
 */
public final class TrackEntry {
    public final SampleTable sampleTable;
    public int sampleIndex;

    public TrackEntry(SampleTable sampleTable) {
        this.sampleTable = sampleTable;
    }
}
