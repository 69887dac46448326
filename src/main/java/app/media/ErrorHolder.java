/*
 * Each wrapped call records the IOException it throws and then rethrows it unchanged, so callers
 * see normal stream behaviour. read(byte[]) is covered too, because FilterInputStream routes it to
 * the three-argument read. close and mark are not overridden, so their failures are not recorded.
 */
package app.media;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Passes reads through and keeps the last IOException in error, so a decoder that swallows it
 * can still be made to fail.
 */
public final class ErrorHolder extends FilterInputStream {
    /**
     * This is null until a wrapped call fails. Nothing here clears it, so one failure stays
     * visible after later reads succeed.
     */
    public IOException error;

    public ErrorHolder(InputStream in) {
        super(in);
    }

    @Override
    public final int read() throws IOException {
        try {
            return super.read();
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        try {
            return super.read(b, off, len);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        try {
            return super.skip(n);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    @Override
    public final int available() throws IOException {
        try {
            return super.available();
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    /**
     * A reset that the wrapped stream rejects, for example with no mark set, is recorded like any
     * read failure.
     */
    @Override
    public final synchronized void reset() throws IOException {
        try {
            super.reset();
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }
}
