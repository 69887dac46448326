package app.media;

import java.util.Arrays;

/**
 * Bytes held in an array that is never changed after construction.
 */
public final class ByteArrayData extends ByteData {
    public final byte[] bytes;

    public ByteArrayData(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ByteArrayData && Arrays.equals(this.bytes, ((ByteArrayData) obj).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
