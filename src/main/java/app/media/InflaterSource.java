/*
 * Pulls compressed bytes from a buffered source and inflates them with a java.util.zip Inflater
 * straight into the sink's tail segment. The inflater reads the source's head segment in place,
 * and pendingInput tracks how many of those bytes it still holds, so the source advances only by
 * what was consumed. After close, read fails.
 */
package app.media;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements ByteSourceBase {
    /**
     * Bytes passed to the inflater by setInput that it has not yet consumed.
     */
    public int pendingInput;
    public boolean closed;
    public final BufferedSource source;
    public final Inflater inflater;

    public InflaterSource(final BufferedSource source, final Inflater inflater) {
        super();
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final long read(final long byteCount, final Utf8Buffer sink) {
        try {
            if (byteCount == 0L) {
                return 0L;
            }
            while (!closed) {
                BufferedSource source = this.source;
                Inflater inflater = this.inflater;
                long bytesInflated;
                try {
                    ByteSegment tail = sink.writableSegment(1);
                    // Writes at most byteCount bytes and no more than fit in the 8192-byte segment
                    // past its limit.
                    int freeBytes = (int) Math.min(byteCount, 8192 - tail.limit);
                    // Feed the inflater from the source's head segment when it needs more input.
                    if (inflater.needsInput() && !source.exhausted()) {
                        ByteSegment head = source.buffer.head;
                        int limit = head.limit;
                        int pos = head.pos;
                        int available = this.pendingInput = limit - pos;
                        inflater.setInput(head.data, pos, available);
                    }
                    int inflated = inflater.inflate(tail.data, tail.limit, freeBytes);
                    int pending = this.pendingInput;
                    if (pending != 0) {
                        // Skip the bytes the inflater has consumed from the source.
                        int consumed = pending - inflater.getRemaining();
                        // With 100 bytes handed over and 30 still remaining, 70 are skipped and
                        // pendingInput drops to 30.
                        this.pendingInput -= consumed;
                        source.skip(consumed);
                    }
                    if (inflated > 0) {
                        tail.limit += inflated;
                        long size = sink.size;
                        bytesInflated = inflated;
                        sink.size = size + bytesInflated;
                    } else {
                        // A segment taken for writing but left empty is removed and recycled, so
                        // the sink keeps no empty segment.
                        if (tail.pos == tail.limit) {
                            sink.head = tail.pop();
                            SegmentRecycler.recycle(tail);
                        }
                        bytesInflated = 0L;
                    }
                } catch (DataFormatException e) {
                    throw new IOException(e);
                }
                if (bytesInflated > 0L) {
                    return bytesInflated;
                }
                // With nothing inflated, a finished stream or one needing a dictionary reports end
                // of data as -1.
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1L;
                }
                // The inflater wants input that the source cannot supply, so the compressed stream
                // is cut short.
                if (source.exhausted()) {
                    throw new EOFException("source exhausted prematurely");
                }
            }
            throw new IllegalStateException("closed");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IoTimeout timeout() {
        return this.source.source.timeout();
    }

    @Override
    public final void close() throws IOException {
        // Later calls return early, so the inflater is ended and the source closed at most once.
        if (closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
