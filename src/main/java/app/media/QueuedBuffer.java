package app.media;

/** A decoded buffer waiting in a RenderState for its release time: codec and buffer index. */
public final class QueuedBuffer {
    public final androidx.media3.exoplayer.mediacodec.MediaCodecAdapter codec;
    public final int index;
    public final FrameCallback callback;

    public QueuedBuffer(androidx.media3.exoplayer.mediacodec.MediaCodecAdapter codec, int index, FrameCallback callback) {
        this.codec = codec;
        this.index = index;
        this.callback = callback;
    }
}
