/*
 * Base class for readers of a protocol-buffer-style tag and value stream. It declares the typed
 * read methods and a push and pop limit stack for subclasses to implement. It also provides zigzag
 * decoding, a factory for array-backed readers and a message skipper that enforces a nesting
 * limit.
 */
package app.media;

import java.io.IOException;

public abstract class ProtoReader {

    /**
     * baseDepth plus depth is checked against 100 in skipMessage.
     */
    public int baseDepth;

    public Object buffer;

    public int depth;

    public static long decodeZigZag64(long value) {
        // The unsigned shift keeps the sign bit from spreading; for example, 3 becomes 1 XOR -1,
        // which is -2, and 4 becomes 2.
        long negMask = -(value & 1);
        return (value >>> 1) ^ negMask;
    }

    public abstract int readFixed32() throws java.io.IOException;

    public abstract long readFixed64() throws java.io.IOException;

    public abstract long readSFixed64() throws java.io.IOException;

    public abstract int readInt32() throws java.io.IOException;

    public abstract long readUInt64() throws java.io.IOException;

    public abstract void checkLastTag(int tag);

    public abstract int getLastTag();

    /**
     * The limit is set to len bytes, and a ProtocolException from that is rethrown as an unchecked
     * IllegalArgumentException, so callers need no checked handler.
     */
    public static ArrayReader newInstance(byte[] buf, int off, int len) {
        ArrayReader reader = new ArrayReader(buf, off, len);
        try {
            reader.pushLimit(len);
            return reader;
        } catch (ProtocolException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public abstract String readStringUtf8() throws java.io.IOException;

    public abstract long readInt64() throws java.io.IOException;

    public abstract int readEnum() throws java.io.IOException;

    public abstract boolean skipField(int tag) throws java.io.IOException;

    public static int decodeZigZag32(int value) {
        // This is the same mapping in 32 bits; for example, 5 becomes 2 XOR -1, which is -3.
        int negMask = -(value & 1);
        return (value >>> 1) ^ negMask;
    }

    public abstract int readSFixed32() throws java.io.IOException;

    public abstract double readDouble() throws java.io.IOException;

    public abstract int readSInt32() throws java.io.IOException;

    public abstract int readTag() throws java.io.IOException;

    public abstract float readFloat() throws java.io.IOException;

    public abstract int readUInt32() throws java.io.IOException;

    public abstract long readSInt64() throws java.io.IOException;

    public abstract String readString() throws java.io.IOException;

    public abstract boolean readBool() throws java.io.IOException;

    public abstract boolean readRawBool() throws java.io.IOException;

    public abstract ByteData readBytes() throws java.io.IOException;

    public abstract void popLimit(int oldLimit);

    public abstract int pushLimit(int byteLimit) throws ProtocolException;

    /**
     * Skips fields until a zero tag is read or a skipped field ends the current group.
     */
    public void skipMessage() throws IOException {
        boolean keepSkipping;
        do {
            int tag = readTag();
            if (tag == 0) {
                return;
            }
            // The check runs before descending, so a combined depth of 100 throws even though the
            // tag was read successfully.
            if (baseDepth + depth >= 100) {
                throw new ProtocolException(
                        "Protocol message had too many levels of nesting.  May be malicious.  Use"
                                + " setRecursionLimit() to increase the recursion depth limit.");
            }
            // depth is raised only around skipField, so the skipping of nested groups counts
            // toward the limit.
            depth++;
            keepSkipping = skipField(tag);
            depth--;
        } while (keepSkipping);
    }
}
