package app.media;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * Media3's DecoderInputBuffer with its flags in a field of its own: 1 key frame, 4 end of stream,
 * 268435456 supplemental data, 1073741824 encrypted.
 */
public abstract class EncodedBuffer extends DecoderInputBuffer {
    public int flags;

    public EncodedBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public final void ensureCapacity(int length) {
        ensureSpaceForWrite(length);
    }

    public void reset() {
        clear();
        flags = 0;
    }
}
