package app.media;

import java.nio.ByteBuffer;

/**
 * A buffer of encoded input for a decoder: the sample's bytes, its time in microseconds and its
 * flags (4 marks the end of the stream).
 */
public class MediaBuffer {
    public int flags;
    public long timeUs;
    public ByteBuffer data;

    public final boolean hasFlag(int flag) {
        return (this.flags & flag) == flag;
    }

    public void clear() {
        this.flags = 0;
        this.timeUs = 0L;
        if (this.data != null) {
            this.data.clear();
        }
    }
}
