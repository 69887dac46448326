package app.media;

/**
 * Reads the program of the VM from source, a byte array; any other source holds no bytes. cache
 * and holder are the decoding state the VM sets.
 */
public final class Reader {
    public final byte[] data;
    public int offset;
    public Object cache;
    public Object holder;

    public Reader(Object source, int offset, Object cache) {
        this.data = source instanceof byte[] ? (byte[]) source : new byte[0];
        this.offset = offset;
        this.cache = cache;
    }

    public final long position() {
        return this.offset;
    }

    public final void seek(long position) throws KeyException, CryptoException {
        if (position < 0 || position > this.data.length) {
            throw new IndexOutOfBoundsException("seek " + position);
        }
        this.offset = (int) position;
    }

    public final int readInt() throws CryptoException {
        if (this.offset + 4 > this.data.length) {
            throw new IndexOutOfBoundsException("read at " + this.offset);
        }
        int value = (this.data[this.offset] & 255) | (this.data[this.offset + 1] & 255) << 8
                | (this.data[this.offset + 2] & 255) << 16 | (this.data[this.offset + 3] & 255) << 24;
        this.offset += 4;
        return value;
    }

    public final long readLong() throws CryptoException {
        long low = readInt() & 0xffffffffL;
        return low | ((long) readInt()) << 32;
    }
}
