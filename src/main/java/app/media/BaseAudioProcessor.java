/*
 * Shared state machine for audio processors. configure records the requested input format and asks
 * the subclass for an output format, flush promotes those pending formats to the active ones, and
 * reset returns everything to the empty, unset starting state. Subclasses fill output through
 * ensureCapacity, and getOutput hands each filled buffer out once. A processor counts as active
 * only while its output format is set, and as ended only once end of stream is queued and its last
 * output has been taken.
 */
package app.media;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    public boolean endOfStream;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public AudioFormat inputFormat, outputFormat;

    public AudioFormat activeInputFormat;
    public AudioFormat activeOutputFormat;

    {
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.outputBuffer = byteBuffer;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        this.activeInputFormat = audioFormat;
        this.activeOutputFormat = audioFormat;
    }

    public void onReset() {
    }

    public void onRelease() {
    }

    public void onQueueEnd() {
    }

    public abstract AudioFormat onConfigure(AudioFormat audioFormat) throws AudioFormatException;

    /**
     * Reuses the current buffer, cleared, when it holds at least size bytes; otherwise it
     * allocates a direct buffer in native order. Either way that buffer becomes the pending
     * output, and its capacity may exceed size.
     */
    public final ByteBuffer ensureCapacity(int size) {
        ByteBuffer byteBuffer;
        if (this.buffer.capacity() < size) {
            ByteBuffer allocateDirect = ByteBuffer.allocateDirect(size);
            ByteBuffer byteBuffer2 = allocateDirect.order(ByteOrder.nativeOrder());
            this.buffer = byteBuffer2;
        } else {
            ((Buffer) this.buffer).clear();
        }
        byteBuffer = this.buffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        // Hands out the pending buffer once; later calls return EMPTY_BUFFER until ensureCapacity
        // runs again.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isEnded() {
        return this.endOfStream && this.outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public final void flushProcessor() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.endOfStream = false;
        this.activeInputFormat = this.inputFormat;
        this.activeOutputFormat = this.outputFormat;
        onReset();
    }

    @Override
    public final void queueEndOfStream() {
        this.endOfStream = true;
        onQueueEnd();
    }

    @Override
    public final AudioFormat configure(AudioFormat inputAudioFormat) throws AudioFormatException {
        // Returns NOT_SET when onConfigure reports no output format. The new formats only become
        // active on the next flush.
        this.inputFormat = inputAudioFormat;
        AudioFormat outputAudioFormat = onConfigure(inputAudioFormat);
        this.outputFormat = outputAudioFormat;
        return isActive() ? outputAudioFormat : AudioFormat.NOT_SET;
    }

    @Override
    public boolean isActive() {
        return this.outputFormat != AudioFormat.NOT_SET;
    }

    @Override
    public final void flush() {
        flushProcessor();
    }

    @Override
    public final void reset() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.endOfStream = false;
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        this.activeInputFormat = audioFormat;
        this.activeOutputFormat = audioFormat;
        onRelease();
    }
}
