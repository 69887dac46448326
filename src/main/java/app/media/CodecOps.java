/*
 * Declares index-based input and output buffer calls alongside track selection, seeking, flushing,
 * speed, channel and parameter setters; it has no default methods, so implementers supply all
 * behavior.
 */
package app.media;

import java.nio.ByteBuffer;

public interface CodecOps {
    void setInputBuffer(int index, ByteBuffer buffer);

    void queueInputBuffer(int index, int offset, int size, int presentationTimeUs, int flags);

    void setSpeed(int speed);

    void selectTrack(int track);

    void seekTo(int trackIndex, long sampleTime, long seekFlags);

    void flush();

    Object getInputBuffer();

    void releaseOutput(int index);

    Object getOutputFormat();

    int dequeueInput(int index, int timeoutUs);

    void stopCodec();

    Object getCodecName();

    boolean isEnded();

    void setParameters(int key, int value);

    int getChannelCount();

    void fillOutput(int index, ByteBuffer buffer);

    void setChannelCount(int index, int count);

    int dequeueOutput(int index, int offset, int timeoutUs);
}
