/*
 * Wraps media3's ParsableByteArray and forwards position, limit and read calls to it. data mirrors
 * the wrapped backing array, so it is refreshed after construction and after reset, because reset
 * may swap in a larger array.
 */
package app.media;

import androidx.media3.common.util.ParsableByteArray;

/**
 * Reads big-endian values from data; data is the current backing array, replaced by reset when
 * it is too small.
 */
public final class BufferReader {
    public final ParsableByteArray array;
    public byte[] data;

    public BufferReader() {
        this.array = new ParsableByteArray();
        this.data = array.getData();
    }

    public BufferReader(int limit) {
        this.array = new ParsableByteArray(limit);
        this.data = array.getData();
    }

    /**
     * Fill data only after this call, so writes land in the array that reads use.
     */
    public final void reset(int limit) {
        array.reset(limit);
        this.data = array.getData();
    }

    /**
     * setLimit keeps the backing array, so data needs no refresh, and limit must not exceed data's
     * length.
     */
    public final void setLimit(int limit) {
        array.setLimit(limit);
    }

    public final void setPosition(int position) {
        array.setPosition(position);
    }

    public final int bytesLeft() {
        return array.bytesLeft();
    }

    public final void advance(int bytes) {
        array.skipBytes(bytes);
    }

    public final int readInt() {
        return array.readInt();
    }

    /**
     * Reads four bytes big-endian as a non-negative long, so bytes FF FF FF FF give 4294967295
     * rather than -1.
     */
    public final long readUnsignedInt() {
        return array.readUnsignedInt();
    }

    public final long readLong() {
        return array.readLong();
    }
}
