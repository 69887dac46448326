/*
 * Wraps a ByteBuffer as a sequential reader whose read, skip and unsigned reads all consume bytes
 * from the buffer's shared position and advance it. rewindBuffer resets that position to zero and
 * returns the same buffer. update feeds a digest with the given bytes, then with a long written
 * into the buffer; the no-argument constructor supplies an 8-byte buffer for that.
 */
package app.media;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferReader implements DataReader, DigestUpdater, Rewindable {
    public final ByteBuffer buffer;

    /**
     * Type 1 forces big-endian order; any other type keeps whatever order the buffer already has.
     */
    public ByteBufferReader(int type, ByteBuffer buffer) {
        this.buffer = buffer;
        switch(type) {
            case 1:
                buffer.order(ByteOrder.BIG_ENDIAN);
                return;
            default:
                return;
        }
    }

    public ByteBufferReader() {
        this.buffer = ByteBuffer.allocate(8);
    }

    @Override
    public final void release() {
    }

    @Override
    public final Object rewindBuffer() {
        ByteBuffer byteBuffer = this.buffer;
        byteBuffer.position(0);
        return byteBuffer;
    }

    @Override
    public final void update(byte[] bytes, Object obj, MessageDigest messageDigest) {
        Long value = (Long) obj;
        messageDigest.update(bytes);
        // The shared 8-byte buffer is reused for every update.
        synchronized (this.buffer) {
            this.buffer.position(0);
            messageDigest.update(this.buffer.putLong(value.longValue()).array());
        }
    }

    @Override
    public final int read(int count, byte[] b) {
        ByteBuffer byteBuffer = this.buffer;
        int remaining = byteBuffer.remaining();
        int min = Math.min(count, remaining);
        // Returns -1 when count is 0 or nothing remains; for example, count 10 with 4 bytes
        // remaining copies 4 bytes and returns 4.
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(b, 0, min);
        return min;
    }

    @Override
    public final short readUnsignedByte() throws DecodeEOFException {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer.remaining() < 1) {
            throw new DecodeEOFException();
        }
        return (short) (byteBuffer.get() & 255);
    }

    @Override
    public final int readUnsignedShort() throws DecodeEOFException {
        // The left read runs first, so the first byte becomes the high byte: 0x12 then 0x34 gives
        // 0x1234.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public final long skip(long delta) {
        ByteBuffer byteBuffer = this.buffer;
        int remaining = byteBuffer.remaining();
        // The skip is clamped to the bytes remaining, so the return value is the distance actually
        // moved, which is 0 at the end.
        int min = (int) Math.min(remaining, delta);
        byteBuffer.position(byteBuffer.position() + min);
        return min;
    }
}
