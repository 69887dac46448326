package app.media;

/**
 * A track of a fragmented MP4 file: the flags of each sample and the encryption boxes of its
 * sample descriptions (table).
 */
public final class TrackInfo {
    public final int[] flags;
    public final Table table;

    public TrackInfo(int[] flags, FrameSample[] samples) {
        this.flags = flags;
        this.table = new Table(samples);
    }

    public static final class Table {
        public final FrameSample[] samples;

        public Table(FrameSample[] samples) {
            this.samples = samples;
        }
    }
}
