/*
 * Pairs an int offset with a ByteBuffer; both are fixed at construction.
 */
package app.media;

import java.nio.ByteBuffer;

public final class ParsedBuffer {
    public final int offset;
    public final ByteBuffer buffer;

    public ParsedBuffer(int offset, ByteBuffer buffer) {
        this.offset = offset;
        this.buffer = buffer;
    }
}
