package app.media;

import java.nio.ByteBuffer;

/**
 * A codec-specific data block: its bytes and the offset of the field being read.
 */
public final class BufferSlice {
    public final ByteBuffer buffer;
    public final int offset;

    public BufferSlice(ByteBuffer buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
    }
}
