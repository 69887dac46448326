package app.media;

/**
 * A read buffer and how far back a mark may reach into it.
 */
public final class Buffer2 {
    public byte[] buffer;
    public int markLimit;

    public Buffer2(byte[] buffer) {
        this.buffer = buffer;
    }
}
