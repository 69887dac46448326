/*
 * Exposes a ByteBuffer as an InputStream by reading from the buffer's own position and moving it.
 * Any other code holding the buffer sees each read, skip and reset. mark stores the current
 * position, and reset returns to it; the read limit is ignored.
 */
package app.media;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {

    public final ByteBuffer buffer;

    /**
     * -1 means no mark yet; reset throws in that state rather than jumping anywhere.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public final int available() {
        return this.buffer.remaining();
    }

    public final synchronized void mark(int readLimit) {
        this.markPosition = this.buffer.position();
    }

    public final boolean markSupported() {
        return true;
    }

    public final synchronized void reset() throws IOException {
        if (this.markPosition != -1) {
            ((Buffer) this.buffer).position(this.markPosition);
            return;
        }
        throw new IOException("Cannot reset to unset mark position");
    }

    /**
     * At end of buffer this returns -1, not 0. Otherwise the count is clamped to what is left:
     * asking for 10 with 4 remaining moves 4 and returns 4.
     */
    public final long skip(long count) {
        if (!this.buffer.hasRemaining())
            return -1L;
        count = Math.min(count, this.buffer.remaining());
        ((Buffer) this.buffer).position((int)(this.buffer.position() + count));
        return count;
    }

    public final int read() {
        if (!this.buffer.hasRemaining())
            return -1;
        // Masking gives 0 to 255, so a stored 0xFF reads as 255 and is not mistaken for the -1
        // end-of-stream value.
        return this.buffer.get() & 0xFF;
    }

    public final int read(byte[] bytes, int offset, int length) {
        if (!this.buffer.hasRemaining())
            return -1;
        // Clamped so the bulk get never runs past the limit; for example, 8 requested with 3 left
        // copies and returns 3.
        length = Math.min(length, this.buffer.remaining());
        this.buffer.get(bytes, offset, length);
        return length;
    }

}
