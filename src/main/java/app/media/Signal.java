/*
 * Decodes a protocol-buffer byte array by hand. It keeps varint fields 1 and 2 and steps over
 * every other field according to its wire type. parse reads tags until the input is used up, and
 * readVarint returns both the value and the position after it.
 */
package app.media;

/**
 * An offline ad signal as stored in the offline signals database: field 1 is its kind, field 2
 * the time it was made, both varints. Other fields are skipped.
 */
public final class Signal {
    public int kind;
    public long timestamp;

    public final int getKind() {
        return this.kind;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public static Signal parse(byte[] data) throws ProtoParseException {
        Signal signal = new Signal();
        int pos = 0;
        while (pos < data.length) {
            long[] read = readVarint(data, pos);
            // A tag is (field << 3) | wireType. For example, tag byte 0x10 gives field 2 with wire
            // type 0.
            pos = (int) read[1];
            int field = (int) (read[0] >>> 3);
            int wireType = (int) (read[0] & 7);
            if (wireType == 0) {
                read = readVarint(data, pos);
                pos = (int) read[1];
                if (field == 1) {
                    // Only the low 32 bits of the varint are kept for kind.
                    signal.kind = (int) read[0];
                } else if (field == 2) {
                    signal.timestamp = read[0];
                }
            } else if (wireType == 1) {
                // Fixed 64-bit and 32-bit fields are skipped by size with no bounds check here.
                // The check after the loop catches an overrun.
                pos += 8;
            } else if (wireType == 2) {
                read = readVarint(data, pos);
                // A length-delimited field is a length varint followed by that many bytes. For
                // example, length 3 read at position 5 ends at 6, and pos moves to 9.
                pos = (int) read[1] + (int) read[0];
            } else if (wireType == 5) {
                pos += 4;
            } else {
                // Wire types 3, 4, 6 and 7 stop the parse.
                throw new ProtoParseException("Protocol message tag had invalid wire type.");
            }
        }
        // Catches a skip that jumped past the end of the data.
        if (pos > data.length) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly.");
        }
        return signal;
    }

    /** The varint at pos and the position after it. */
    private static long[] readVarint(byte[] data, int pos) throws ProtoParseException {
        long value = 0;
        // Reads at most ten bytes, seven bits each, low group first. For example, 0xAC 0x02 gives
        // 0x2C + (2 << 7) = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= data.length) {
                throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte b = data[pos++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return new long[] {value, pos};
            }
        }
        // Reached only when ten bytes in a row all have the continuation bit set.
        throw new ProtoParseException("CodedInputStream encountered a malformed varint.");
    }
}
