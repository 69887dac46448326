package app.media;

/**
 * Where a processor's stream starts: the offset of its positions, in microseconds.
 */
public final class StreamPosition {
    public static final StreamPosition DEFAULT = new StreamPosition(0);

    public final long positionOffsetUs;

    public StreamPosition(long positionOffsetUs) {
        this.positionOffsetUs = positionOffsetUs;
    }
}
