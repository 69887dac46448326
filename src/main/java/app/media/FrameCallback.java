package app.media;

/**
 * The renderer whose decoded video frames are scheduled: it releases, renders or counts dropped
 * output buffers.
 */
public interface FrameCallback {
    /** Whether the frame, earlyUs ahead of positionUs, was released without a surface. */
    boolean tryReleaseFrame(long earlyUs, long positionUs, boolean lastFrame, boolean joining);

    void updateDroppedBufferCounters(int droppedInputCount, int droppedDecoderCount);

    void renderOutputBuffer(androidx.media3.exoplayer.mediacodec.MediaCodecAdapter codec, int index, long releaseTimeNs);
}
