/*
 * Wraps Media3's ParsableByteArray and copies its backing array and limit into the public data and
 * limit fields. Every method that can replace the array or change the limit calls sync afterwards.
 * Reads and skips only move the position, and the position is not copied.
 */
package app.media;

import androidx.media3.common.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads big-endian values from data; data and limit follow the backing array.
 */
public final class ParsableBytes {
    public final ParsableByteArray array;
    public byte[] data;
    public int limit;

    public ParsableBytes() {
        this.array = new ParsableByteArray();
        sync();
    }

    public ParsableBytes(int limit) {
        this.array = new ParsableByteArray(limit);
        sync();
    }

    /**
     * Must run after every reset or limit change. Otherwise data and limit keep pointing at the
     * old array, and readChar would read stale bytes.
     */
    private void sync() {
        this.data = array.getData();
        this.limit = array.limit();
    }

    public final void setData(int limit, byte[] data) {
        // Uses data as it is, with limit readable bytes, and moves the position back to 0.
        array.reset(data, limit);
        sync();
    }

    public final void ensureCapacity(int capacity) {
        // Reuses the current array when it already holds capacity bytes, without clearing it. The
        // limit becomes capacity and the position returns to 0.
        array.reset(capacity);
        sync();
    }

    public final void setLimit(int limit) {
        array.setLimit(limit);
        sync();
    }

    public final int getLimit() {
        return array.limit();
    }

    public final void setPosition(int position) {
        array.setPosition(position);
    }

    public final int bytesLeft() {
        return array.bytesLeft();
    }

    public final void skipBytes(int bytes) {
        array.skipBytes(bytes);
    }

    /**
     * Reads are whole bytes, so the position is always byte-aligned.
     */
    public final void byteAlign() {
    }

    public final void readBytes(byte[] buffer, int offset, int length) {
        array.readBytes(buffer, offset, length);
    }

    public final void copyTo(byte[] buffer, int offset, int length) {
        // Behaves like readBytes: the position advances past the copied bytes.
        array.readBytes(buffer, offset, length);
    }

    public final int peekUnsignedByte() {
        // Returns the next byte without advancing the position.
        return array.peekUnsignedByte();
    }

    public final int readUnsignedByte() {
        return array.readUnsignedByte();
    }

    public final int readUnsignedShort() {
        return array.readUnsignedShort();
    }

    public final int readUnsignedInt24() {
        return array.readUnsignedInt24();
    }

    public final int readInt() {
        return array.readInt();
    }

    public final long readUnsignedInt() {
        return array.readUnsignedInt();
    }

    public final int readUnsignedIntToInt() {
        // Throws when the top bit is set, because that value does not fit in an int.
        return array.readUnsignedIntToInt();
    }

    public final String readNullTerminatedString(int length) {
        // Consumes length bytes even when a null byte ends the string earlier.
        return array.readNullTerminatedString(length);
    }

    public final char readChar(int index, ByteOrder order) {
        // An absolute read: index is a byte offset into data, separate from the position, which
        // does not move. Bytes at or past limit throw. Bytes 0x00 0x41 at index 0 read as 'A' in
        // BIG_ENDIAN order.
        return ByteBuffer.wrap(data, 0, limit).order(order).getChar(index);
    }
}
