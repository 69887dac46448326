/*
 * Wraps Media3's ParsableByteArray. Each read advances one shared position by the bytes it
 * consumes, and setPosition moves that position for random access.
 */
package app.media;

import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.Charset;

/**
 * Reads values from a byte array, big-endian unless the name says little-endian.
 */
public final class ParsableBuffer {
    public final ParsableByteArray array;

    public ParsableBuffer(byte[] data) {
        this.array = new ParsableByteArray(data);
    }

    public final int bytesLeft() {
        return array.bytesLeft();
    }

    public final void setPosition(int position) {
        array.setPosition(position);
    }

    public final int readUnsignedByte() {
        return array.readUnsignedByte();
    }

    public final int readInt() {
        return array.readInt();
    }

    /**
     * Reads four bytes, low byte first, and returns them as a long so that values above
     * Integer.MAX_VALUE stay positive.
     */
    public final long readUnsignedIntLe() {
        return array.readLittleEndianUnsignedInt();
    }

    /**
     * Moves the position by length bytes, not by the number of characters decoded.
     */
    public final String readString(int length, Charset charset) {
        return array.readString(length, charset);
    }

    public final void readBytes(byte[] buffer, int offset, int length) {
        array.readBytes(buffer, offset, length);
    }
}
