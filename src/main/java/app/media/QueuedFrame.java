package app.media;

/**
 * A decoded buffer waiting in a PlaybackState for its release time; drop gives it back unshown
 * and counts it as dropped.
 */
public final class QueuedFrame {
    public final androidx.media3.exoplayer.mediacodec.MediaCodecAdapter codec;
    public final int index;
    public final FrameCallback callback;

    public QueuedFrame(androidx.media3.exoplayer.mediacodec.MediaCodecAdapter codec, int index, FrameCallback callback) {
        this.codec = codec;
        this.index = index;
        this.callback = callback;
    }

    public final void drop() {
        this.codec.releaseOutputBuffer(this.index, false);
        this.callback.updateDroppedBufferCounters(0, 1);
    }
}
