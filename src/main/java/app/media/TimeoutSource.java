/*
 * A byte source that works in one of two ways, chosen by kind. Kind 0 decorates another
 * TimeoutSource: each read and close is bracketed by enter and exit on a StreamTimeout, and an
 * expiry reported by exit becomes the timeout's exception. Any other kind reads from an
 * InputStream straight into the sink's segments, checking its IoTimeout before each read.
 * sneakyThrow lets checked exceptions escape methods that do not declare them.
 */
package app.media;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class TimeoutSource implements ByteSourceBase {
    public final int kind;
    // Kind 0: the StreamTimeout; otherwise the InputStream.
    public final Object input;
    // Kind 0: the wrapped source; otherwise the IoTimeout.
    public final Object aux;

    public TimeoutSource(Object input, int kind, Object aux) {
        this.kind = kind;
        this.input = input;
        this.aux = aux;
    }

    @Override
    public final long read(long byteCount, Utf8Buffer sink) {
        try {
            switch (this.kind) {
                case 0: {
                    StreamTimeout timeout = (StreamTimeout) this.input;
                    TimeoutSource delegate = (TimeoutSource) this.aux;
                    // enter must come before the delegate call, and every path below reaches exit.
                    // When exit returns true, the timeout exception replaces or wraps the
                    // delegate's outcome.
                    timeout.enter();
                    long result;
                    try {
                        try {
                            result = delegate.read(byteCount, sink);
                        } catch (Exception e) {
                            // An IOException is wrapped only if exit returns true. Otherwise the
                            // original exception propagates.
                            if (e instanceof IOException && timeout.exit()) {
                                throw timeout.newTimeoutException((IOException) e);
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        timeout.exit();
                        throw th;
                    }
                    // Even a read that succeeded becomes a timeout exception, with no cause, when
                    // exit returns true.
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return result;
                }
                default:
                    try {
                        ((IoTimeout) this.aux).throwIfReached();
                        ByteSegment segment = sink.writableSegment(1);
                        // At most the space left in the 8192-byte segment is read. For example,
                        // with limit 8000 and byteCount 1000, only 192 bytes are requested.
                        int bytesRead = ((InputStream) this.input).read(segment.data, segment.limit, (int) Math.min(byteCount, 8192 - segment.limit));
                        if (bytesRead == -1) {
                            // At end of stream, a segment holding no unread bytes is unlinked from
                            // the sink's head and recycled.
                            if (segment.pos == segment.limit) {
                                sink.head = segment.pop();
                                SegmentRecycler.recycle(segment);
                            }
                            return -1;
                        }
                        // The segment's limit and the sink's size both advance by the bytes read,
                        // which keeps the two in step.
                        segment.limit += bytesRead;
                        sink.size += (long) bytesRead;
                        return (long) bytesRead;
                    } catch (AssertionError e2) {
                        Logger logger = OkioLogs.logger;
                        boolean socketNameError = false;
                        if (e2.getCause() != null) {
                            String message = e2.getMessage();
                            if (message != null) {
                                // Only an AssertionError that has a cause and a message containing
                                // this text becomes an IOException. Others are rethrown unchanged.
                                socketNameError = TextSearch.contains(message, "getsockname failed", false);
                            }
                        }
                        if (socketNameError) {
                            throw new IOException(e2);
                        }
                        throw e2;
                    }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final IoTimeout timeout() {
        switch (this.kind) {
            case 0:
                // Kind 0 exposes the StreamTimeout. Other kinds expose the IoTimeout checked
                // before each read.
                return (StreamTimeout) this.input;
            default:
                return (IoTimeout) this.aux;
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    StreamTimeout timeout = (StreamTimeout) this.input;
                    TimeoutSource delegate = (TimeoutSource) this.aux;
                    timeout.enter();
                    try {
                        try {
                            delegate.close();
                        } catch (Exception e) {
                            // Same timeout handling as in read.
                            if (e instanceof IOException && timeout.exit()) {
                                throw timeout.newTimeoutException((IOException) e);
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        timeout.exit();
                        throw th;
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((InputStream) this.input).close();
                    return;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + this.aux + ")";
            default:
                return "source(" + this.input + ")";
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
