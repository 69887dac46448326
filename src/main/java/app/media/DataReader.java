package app.media;

/**
 * Reads the bytes of an image's header: big-endian values, plain bytes, skips.
 */
public interface DataReader {
    int read(int count, byte[] b);

    short readUnsignedByte() throws DecodeEOFException;

    int readUnsignedShort() throws DecodeEOFException;

    long skip(long delta);
}
