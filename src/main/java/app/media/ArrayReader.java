/*
 * Decodes protobuf wire data from a byte array, with pos as a forward-only cursor. Every read is
 * bounded by bytesUntilEnd, the nearer of the slice end and the latest pushed limit, so a nested
 * message cannot be read past its length. Callers loop on readTag until it returns 0, and they
 * read each field with the typed reader for its wire type or pass it to skipField. Truncated or
 * malformed input throws ProtocolException.
 */
package app.media;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads protobuf wire data from buffer[offset, offset + length). pushLimit narrows the readable end
 * for a nested message; popLimit restores the previous one.
 */
public final class ArrayReader extends ProtoReader {
    public final byte[] data;
    public int pos;
    public int limit;
    public final int start;
    public int currentLimit = Integer.MAX_VALUE;
    /**
     * The tag that readTag last returned, or 0 after the end of data; checkLastTag compares
     * against it.
     */
    public int lastTag;

    /**
     * pos starts at offset, and limit is the absolute index offset + length, which must lie within
     * data.
     */
    public ArrayReader(byte[] data, int offset, int length) {
        this.data = data;
        this.buffer = data;
        this.pos = offset;
        this.start = offset;
        this.limit = offset + length;
    }

    /**
     * Offset 10, length 20, pos 15 and no pushed limit give 30 - 15 = 15 bytes left.
     */
    public final int bytesUntilEnd() {
        return Math.min(this.limit, this.currentLimit == Integer.MAX_VALUE ? this.limit : this.currentLimit) - this.pos;
    }

    public final byte readRawByte() throws IOException {
        if (bytesUntilEnd() <= 0) {
            throw new ProtocolException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return this.data[this.pos++];
    }

    /**
     * Seven bits per byte, lowest group first, while the high bit is set: 0xAC 0x02 gives 44 + 2 *
     * 128 = 300. A value still unfinished after ten bytes is rejected.
     */
    public final long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ProtocolException("CodedInputStream encountered a malformed varint.");
    }

    public final int readRawLittleEndian32() throws IOException {
        // Masking with 255 keeps negative bytes from sign-extending before they are shifted into
        // place.
        int b0 = readRawByte() & 255;
        int b1 = readRawByte() & 255;
        int b2 = readRawByte() & 255;
        int b3 = readRawByte() & 255;
        return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
    }

    public final long readRawLittleEndian64() throws IOException {
        // The mask keeps a negative low word from filling the high 32 bits with ones.
        long low = readRawLittleEndian32() & 0xFFFFFFFFL;
        long high = readRawLittleEndian32() & 0xFFFFFFFFL;
        return low | (high << 32);
    }

    public final byte[] readRawBytes(int size) throws IOException {
        // A length varint above Integer.MAX_VALUE turns negative when cast to int and ends up
        // here.
        if (size < 0) {
            throw new ProtocolException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (size > bytesUntilEnd()) {
            throw new ProtocolException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        byte[] bytes = Arrays.copyOfRange(this.data, this.pos, this.pos + size);
        this.pos += size;
        return bytes;
    }

    @Override
    public final int readTag() throws IOException {
        if (bytesUntilEnd() <= 0) {
            this.lastTag = 0;
            return 0;
        }
        // The tag packs field number << 3 | wire type: 0x08 is field 1 as a varint, and 0x12 is
        // field 2 length-delimited.
        this.lastTag = (int) readRawVarint64();
        // Field number 0 is never valid.
        if ((this.lastTag >>> 3) == 0) {
            throw new ProtocolException("Protocol message contained an invalid tag (zero).");
        }
        return this.lastTag;
    }

    @Override
    public final void checkLastTag(int tag) {
        if (this.lastTag != tag) {
            throw new IllegalStateException("Protocol message end-group tag did not match expected tag.");
        }
    }

    @Override
    public final int getLastTag() {
        return this.lastTag;
    }

    /**
     * Skips one field by its wire type; false for an end-group tag, which ends the current group.
     */
    @Override
    public final boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                readRawBytes(8);
                return true;
            case 2:
                // Length-delimited: a varint byte count comes first, then that many bytes.
                readRawBytes((int) readRawVarint64());
                return true;
            case 3:
                skipMessage();
                // The group must close with the same field number and wire type 4, so a group
                // opened by tag 0x0B (field 1) must end on 0x0C.
                checkLastTag(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                return false;
            case 5:
                readRawBytes(4);
                return true;
            default:
                throw new ProtocolException("Protocol message tag had invalid wire type.");
        }
    }

    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public final long readUInt64() throws IOException {
        return readRawVarint64();
    }

    @Override
    public final long readInt64() throws IOException {
        return readRawVarint64();
    }

    @Override
    public final int readInt32() throws IOException {
        // Keeping the low 32 bits restores a negative int32, which is written as a ten-byte
        // varint.
        return (int) readRawVarint64();
    }

    @Override
    public final long readFixed64() throws IOException {
        return readRawLittleEndian64();
    }

    @Override
    public final int readFixed32() throws IOException {
        return readRawLittleEndian32();
    }

    @Override
    public final boolean readBool() throws IOException {
        return readRawVarint64() != 0;
    }

    @Override
    public final boolean readRawBool() throws IOException {
        // Reads one raw byte rather than a varint; any nonzero byte is true.
        return readRawByte() != 0;
    }

    @Override
    public final String readString() throws IOException {
        // Decoded as UTF-8; invalid sequences become U+FFFD rather than throwing.
        return new String(readRawBytes((int) readRawVarint64()), StandardCharsets.UTF_8);
    }

    @Override
    public final String readStringUtf8() throws IOException {
        return readString();
    }

    @Override
    public final ByteData readBytes() throws IOException {
        int size = (int) readRawVarint64();
        // An empty field returns the shared EMPTY instance and reads no further bytes.
        return size == 0 ? ByteData.EMPTY : new ByteArrayData(readRawBytes(size));
    }

    @Override
    public final int readUInt32() throws IOException {
        return (int) readRawVarint64();
    }

    @Override
    public final int readEnum() throws IOException {
        return (int) readRawVarint64();
    }

    @Override
    public final int readSFixed32() throws IOException {
        return readRawLittleEndian32();
    }

    @Override
    public final long readSFixed64() throws IOException {
        return readRawLittleEndian64();
    }

    @Override
    public final int readSInt32() throws IOException {
        return decodeZigZag32((int) readRawVarint64());
    }

    @Override
    public final long readSInt64() throws IOException {
        return decodeZigZag64(readRawVarint64());
    }

    /**
     * Returns the old limit, for popLimit.
     */
    @Override
    public final int pushLimit(int byteLimit) throws ProtocolException {
        if (byteLimit < 0) {
            throw new ProtocolException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // Absolute end of the nested message: pos 40 with byteLimit 12 puts it at 52.
        int newLimit = this.pos + byteLimit;
        int oldLimit = this.currentLimit;
        // A nested message may not reach past the enclosing one or past the slice end.
        if (newLimit > oldLimit || newLimit > this.limit) {
            throw new ProtocolException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        this.currentLimit = newLimit;
        return oldLimit;
    }

    @Override
    public final void popLimit(int oldLimit) {
        // Must be given the value the matching pushLimit returned, so the outer limits come back
        // in order; MAX_VALUE removes the limit.
        this.currentLimit = oldLimit;
    }
}
