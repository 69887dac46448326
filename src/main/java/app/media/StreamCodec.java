package app.media;

/**
 * Reads and writes one HTTP exchange over connection.
 */
public final class StreamCodec {
    public final Object connection;
    /** Where the response bytes are read from. */
    public ByteSourceBase source;

    public StreamCodec(Object connection) {
        this.connection = connection;
    }
}
