/*
 * Pulls from a ByteSourceBase into an in-memory Utf8Buffer only when that buffer runs dry.
 * exhausted and skip throw once the reader is closed.
 */
package app.media;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;

/**
 * Reads source ahead into buffer, 8192 bytes at a time.
 */
public final class BufferedSource implements Closeable {
    public final Utf8Buffer buffer = new Utf8Buffer();
    public final ByteSourceBase source;
    public boolean closed;

    public BufferedSource(ByteSourceBase source) {
        this.source = source;
    }

    public final boolean exhausted() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // This is true only when nothing is buffered and a further read reports -1. A read that
        // returns data fills buffer instead.
        return buffer.exhausted() && source.read(8192L, buffer) == -1L;
    }

    public final void skip(long byteCount) throws EOFException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        while (byteCount > 0L) {
            // Running out of source before byteCount is met throws EOFException. For example,
            // skipping 10 bytes with only 4 left drops those 4 and then throws.
            if (buffer.size == 0L && source.read(8192L, buffer) == -1L) {
                throw new EOFException();
            }
            long count = Math.min(byteCount, buffer.size);
            buffer.skip(count);
            byteCount -= count;
        }
    }

    @Override
    public final void close() throws IOException {
        if (closed) {
            return;
        }
        // closed is set before source.close, so a second close returns at once even if this one
        // throws.
        closed = true;
        source.close();
        buffer.skip(buffer.size);
    }
}
