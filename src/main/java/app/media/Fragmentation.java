/*
 * Holds an integer type code with a mutable complete flag, passes that flag to a ValueSink and
 * renders it as text. Types 0 and 1 come from the shared constants or the int constructors. The
 * parsing constructor always produces type 2 and takes the flag from the leading bits of a buffer
 * slice. writeTo picks the sink callback by type, and toString uses the IncorrectFragmentation
 * form only for types 0 and 1.
 */
package app.media;

import java.nio.ByteBuffer;

public final class Fragmentation implements Tagged, Describable, Hashable {
    /**
     * Shared instances: complete is not final, so setting it on one of these changes it for every
     * holder of that constant.
     */
    public static final Fragmentation TYPE_ZERO_TRUE = new Fragmentation(0, true);
    public static final Fragmentation TYPE_ZERO_FALSE = new Fragmentation(0, false);
    public static final Fragmentation TYPE_ONE_TRUE = new Fragmentation(1, true);
    public static final Fragmentation TYPE_ONE_FALSE = new Fragmentation(1, false);
    public final int type;
    public boolean complete;

    public Fragmentation(int type) {
        this.type = type;
    }

    public Fragmentation(int type, boolean complete) {
        this.type = type;
        this.complete = complete;
    }

    public Fragmentation(MediaUtils codec, BufferSlice dbg) throws ParserException {
        this.type = 2;
        int offset = dbg.offset;
        // Only slices whose offset is 6 or 3 are accepted; Preconditions.checkArgument rejects any
        // other offset.
        Preconditions.checkArgument(offset == 6 || offset == 3);
        ByteBuffer byteBuffer = dbg.buffer;
        // Copies at most 4 bytes, or fewer when the buffer has less remaining, so a short buffer
        // gives BitReader a shorter array.
        int min = Math.min(4, byteBuffer.remaining());
        byte[] dst = new byte[min];
        // Reading through a read-only duplicate leaves the source buffer's position where it was.
        byteBuffer.asReadOnlyBuffer().get(dst);
        BitReader bitReader = new BitReader(min, dst);
        // Null check: getClass throws NullPointerException when codec is null.
        codec.getClass();
        if (bitReader.readBit()) {
            this.complete = false;
        } else {
            // Example: bits 0,10,0 give value 2 and a clear flag, so complete becomes true; bits
            // 0,10,1 throw ParserException instead.
            int value = bitReader.readBits(2);
            if (bitReader.readBit()) {
                if (value != 3 && value != 0) {
                    bitReader.readBit();
                }
                bitReader.align();
                throw new ParserException();
            }
            this.complete = true;
        }
    }

    @Override
    public final void writeTo(Object muxer) {
        // Type 5 reports the flag through onFlagChanged; every other type, including 0, 1 and 2,
        // goes to onToggled.
        switch (type) {
            case 5:
                ValueSink muxerWrapper = (ValueSink) muxer;
                boolean complete = this.complete;

                muxerWrapper.onFlagChanged(complete);
                return;
            default:

                ValueSink muxerWrapper1 = (ValueSink) muxer;
                boolean complete1 = this.complete;

                muxerWrapper1.onToggled(complete1);
                return;
        }
    }

    @Override
    public final String toString() {
        // expected is the negation of complete, so complete=false prints "expected=true".
        switch (type) {
            case 0:
                return "IncorrectFragmentation{expected=" + (!this.complete) + "}";
            case 1: {
                boolean expected = !this.complete;
                String valueOf2 = String.valueOf(expected);
                // 33 is the 32-character prefix plus the closing brace, so the builder's capacity
                // exactly fits the text.
                return new StringBuilder(valueOf2.length() + 33).append("IncorrectFragmentation{expected=").append(expected).append("}").toString();
            }
            default:
                return super.toString();
        }

    }
}
