/*
 * Reads an eight-byte box header from either of two sources into a reusable scratch buffer. The
 * first four bytes become the signed type and the next four the unsigned size, which is why size
 * is a long.
 */
package app.media;

import java.io.IOException;

public final class BoxHeader {

    public final long size;

    public final int type;

    public BoxHeader(int n, long l) {
        this.type = n;
        this.size = l;
    }

    public static BoxHeader readHeaderFromExtractor(StreamReader streamReader, BufferReader bufferReader) {
        streamReader.readBytes(bufferReader.data, 0, 8, false);
        // The buffer is reused, so it must be rewound to the bytes just filled before reading.
        bufferReader.setPosition(0);
        int n = bufferReader.readInt();
        long l = bufferReader.readUnsignedInt();
        return new BoxHeader(n, l);
    }

    public static BoxHeader readHeaderFromInput(InputSource inputSource, ParsableBytes tableFactoryA) throws IOException {
        inputSource.readBytes(tableFactoryA.data, 0, 8, false);
        tableFactoryA.setPosition(0);
        int n = tableFactoryA.readInt();
        long l = tableFactoryA.readUnsignedInt();
        return new BoxHeader(n, l);
    }
}
