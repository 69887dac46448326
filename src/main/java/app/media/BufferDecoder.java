package app.media;

/**
 * A decoder fed input buffers and drained of output buffers; dequeueInputBuffer gives the next
 * free input buffer, or null when none is free.
 */
public interface BufferDecoder {
    Object dequeueInputBuffer() throws DecoderFailure;

    void queueInput(MediaBuffer buffer) throws DecoderFailure;

    DecodedBuffer dequeueOutputBuffer() throws DecoderFailure;

    void setOutputStartTime(long timeUs);

    void flush();

    void release();
}
