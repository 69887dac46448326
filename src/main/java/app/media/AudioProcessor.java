/*
 * Contract for one audio processing stage. A stage is configured with an input format, takes input
 * buffers and an end-of-stream signal, and exposes its output buffer and ended state.
 */
package app.media;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    /**
     * Shared zero-length direct buffer in native byte order, passed as input when there is nothing
     * to feed.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    AudioFormat configure(AudioFormat audioFormat) throws AudioFormatException;

    /**
     * Implementations must override flush or flushProcessor, because the default flushProcessor
     * calls this method, which throws.
     */
    default void flush() {
        throw new IllegalStateException("AudioProcessor must implement at least one #flush() overload.");
    }

    ByteBuffer getOutput();

    boolean isActive();

    boolean isEnded();

    void queueEndOfStream();

    void queueInput(ByteBuffer byteBuffer);

    void reset();

    default void flushProcessor() {
        flush();
    }

    /**
     * By default a stage leaves the duration unchanged.
     */
    default long getDurationAfterProcessing(long durationUs) {
        return durationUs;
    }
}
