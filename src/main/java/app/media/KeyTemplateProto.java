/*
 * Decodes protobuf wire format by hand, walking tags until the bytes run out and keeping only the
 * text of field 1. readVarint and parseFrom share one cursor, a one-element position array that
 * readVarint advances.
 */
package app.media;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** A key template message; field 1 is the key type URL. Other fields are skipped. */
public final class KeyTemplateProto {
    public String typeUrl = "";

    public final String getTypeUrl() {
        return this.typeUrl;
    }

    public static KeyTemplateProto parseFrom(byte[] data, ProtoRegistry registry) throws IOException {
        KeyTemplateProto template = new KeyTemplateProto();
        int[] pos = {0};
        // Empty input skips the loop and returns a template whose typeUrl is the empty string.
        while (pos[0] < data.length) {
            // A tag is field << 3 | wire type; for example, byte 0x0A gives field 1 and wire type
            // 2.
            long tag = readVarint(data, pos);
            int field = (int) (tag >>> 3);
            switch ((int) (tag & 7)) {
                case 0:
                    readVarint(data, pos);
                    break;
                // Fixed 64-bit values here, and 32-bit values under case 5, are skipped without a
                // bounds check; an overrun is caught by the check after the loop.
                case 1:
                    pos[0] += 8;
                    break;
                case 2:
                    // A length too big for an int casts to a negative number and is rejected.
                    // Example: 0x0A 0x03 'a' 'b' 'c' sets typeUrl to "abc".
                    int length = (int) readVarint(data, pos);
                    if (length < 0 || pos[0] + length > data.length) {
                        throw new IOException("Truncated message");
                    }
                    // When field 1 appears more than once, the last occurrence wins.
                    if (field == 1) {
                        template.typeUrl = new String(data, pos[0], length, StandardCharsets.UTF_8);
                    }
                    pos[0] += length;
                    break;
                case 5:
                    pos[0] += 4;
                    break;
                // Group wire types 3 and 4, and the undefined types 6 and 7, all end the parse
                // here.
                default:
                    throw new IOException("Invalid wire type");
            }
        }
        if (pos[0] > data.length) {
            throw new IOException("Truncated message");
        }
        return template;
    }

    private static long readVarint(byte[] data, int[] pos) throws IOException {
        long value = 0;
        // Seven bits per byte, lowest group first; for example, 0x96 0x01 gives 22 + (1 << 7) =
        // 150. The loop allows ten bytes, so an eleventh continuation byte is malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) {
                throw new IOException("Truncated message");
            }
            byte b = data[pos[0]++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("Malformed varint");
    }
}
