package app.media;

/**
 * The format of a track's samples as it is written out: streamOffsetUs is added to every sample
 * time, Long.MAX_VALUE when sample times are relative to their sample.
 */
public final class OutputConfig {
    public final long streamOffsetUs;

    public OutputConfig(long streamOffsetUs) {
        this.streamOffsetUs = streamOffsetUs;
    }
}
