package app.media;

/**
 * Base of the sources of one response body: reads through the codec's source, and on failure or
 * at the body's end finishes the body, so the timeout is let go.
 */
public abstract class BodySource implements ByteSourceBase {
    public final StreamCodec codec;
    public final IoTimeout timeout;
    public boolean closed;
    public boolean finished;

    public BodySource(StreamCodec codec) {
        this.codec = codec;
        this.timeout = new IoTimeout();
    }

    @Override
    public long read(long byteCount, Utf8Buffer sink) {
        try {
            return codec.source.read(byteCount, sink);
        } catch (Throwable e) {
            // A failed read leaves the connection in an unknown state, so it is not reused.
            ((PooledConnection) codec.connection).preventReuse();
            finishBody();
            throw e;
        }
    }

    @Override
    public final IoTimeout timeout() {
        return timeout;
    }

    public final void finishBody() {
        if (finished) {
            return;
        }
        finished = true;
        timeout.hasDeadline = false;
        timeout.timeoutDurationNanos = 0;
    }
}
