package app.media;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A growable byte buffer: writes append at the end, reads take from the front. data[0, size)
 * holds the unread bytes.
 */
public final class DataBuffer {
    public byte[] data = new byte[32];
    public long size;

    public final void ensure(int extra) {
        int needed = (int) this.size + extra;
        if (needed > this.data.length) {
            this.data = Arrays.copyOf(this.data, Math.max(needed, this.data.length * 2));
        }
    }

    public final void writeByte(int b) {
        ensure(1);
        this.data[(int) this.size] = (byte) b;
        this.size++;
    }

    public final void writeUtf8(String string, int beginIndex, int endIndex) {
        byte[] bytes = string.substring(beginIndex, endIndex).getBytes(StandardCharsets.UTF_8);
        ensure(bytes.length);
        System.arraycopy(bytes, 0, this.data, (int) this.size, bytes.length);
        this.size += bytes.length;
    }

    /**
     * Replaces the content with bytes[0, length).
     */
    public final void write(int length, byte[] bytes) {
        this.size = 0;
        ensure(length);
        System.arraycopy(bytes, 0, this.data, 0, length);
        this.size = length;
    }

    /**
     * Removes and returns the first byteCount bytes.
     */
    public final byte[] readByteArray(long byteCount) throws EOFException {
        if (byteCount < 0 || byteCount > this.size) {
            throw new EOFException();
        }
        int count = (int) byteCount;
        byte[] result = Arrays.copyOf(this.data, count);
        System.arraycopy(this.data, count, this.data, 0, (int) this.size - count);
        this.size -= count;
        return result;
    }
}
