/*
 * Exposes a body of known length: reads are capped at the bytes still owed, and the underlying
 * source is finished once that count reaches zero. If input ends early, the pooled connection is
 * marked as not reusable and the read fails with ProtocolException. Closing before the end tries
 * to discard the rest; if that fails, the connection is dropped from reuse.
 */
package app.media;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class LimitedSource extends BodySource
{
    public final StreamCodec source;
    public long remaining;

    public LimitedSource(StreamCodec source, long remaining)
    {
        super(source);
        this.source = source;
        this.remaining = remaining;
        // A zero-length body is finished at once, before any read.
        if (remaining == 0L) {
            finishBody();
        }
    }

    @Override
    public final long read(long byteCount, Utf8Buffer sink)
    {
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            long remaining = this.remaining;
            if (remaining == 0L) {
                return -1L;
            }
            // Reads at most byteCount and 8192 bytes and never past the body's end.
            long bytesRead = super.read(Math.min(byteCount, Math.min(remaining, 8192L)), sink);
            // Input ended while bytes were still owed, so the connection cannot be handed out
            // again.
            if (bytesRead == -1L) {
                ((PooledConnection) source.connection).preventReuse();
                ProtocolException e = new ProtocolException("unexpected end of stream");
                finishBody();
                throw e;
            }
            // Example: with 10000 owed and byteCount 20000, 8192 are requested; if all arrive,
            // 1808 remain for the next call.
            remaining = this.remaining - bytesRead;
            this.remaining = remaining;
            if (remaining == 0L) {
                finishBody();
            }
            return bytesRead;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void close()
    {
        if (closed) {
            return;
        }
        if (remaining != 0L) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            boolean drainSucceeded = false;
            try {
                // An IOException while discarding counts as a failed drain, so the connection is
                // dropped from reuse below.
                drainSucceeded = HexUtils.discard(this, 100);
            } catch (IOException ignored) {
            }
            if (!drainSucceeded) {
                ((PooledConnection) source.connection).preventReuse();
                finishBody();
            }
        }
        closed = true;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
