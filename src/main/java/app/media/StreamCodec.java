package app.media;

/**
 * Reads and writes one HTTP exchange over connection.
 */
public final class StreamCodec {
    public final Object connection;

    public StreamCodec(Object connection) {
        this.connection = connection;
    }
}
