package app.media;

/**
 * A decoded buffer waiting in a PlaybackState for its release time; drop gives it back unshown
 * and counts it as dropped.
 */
public final class QueuedFrame {
    public final Codec codec;
    public final int index;
    public final FrameCallback callback;

    public QueuedFrame(Codec codec, int index, FrameCallback callback) {
        this.codec = codec;
        this.index = index;
        this.callback = callback;
    }

    public final void drop() {
        this.codec.dropBuffer(this.index);
        this.callback.updateDroppedBufferCounters(0, 1);
    }
}
