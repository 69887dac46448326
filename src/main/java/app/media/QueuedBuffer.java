package app.media;

/** A decoded buffer waiting in a RenderState for its release time: codec and buffer index. */
public final class QueuedBuffer {
    public final Codec codec;
    public final int index;
    public final FrameCallback callback;

    public QueuedBuffer(Codec codec, int index, FrameCallback callback) {
        this.codec = codec;
        this.index = index;
        this.callback = callback;
    }
}
