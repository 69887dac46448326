/*
 * Buffer-pool decoder driven by a DecodeThread that the constructor starts. The caller takes an
 * input buffer with dequeueInputBuffer, fills it, and hands it back with queueInputBuffer. On the
 * worker, decodeLoop pairs the oldest queued input with a free output buffer, runs the subclass
 * decode, and queues the result for dequeueOutputBuffer; the caller returns each output with
 * releaseOutputBuffer. lock guards all shared state, and the worker waits on it until input and
 * output are both available or release is called. A stored decode failure is rethrown by the
 * caller's next dequeue or queue call.
 */
package app.media;

import java.util.ArrayDeque;

public abstract class SimpleDecoder implements BufferDecoder {
    /**
     * Buffer handed out by dequeueInputBuffer and not yet queued; checkState allows only one at a
     * time.
     */
    public MediaBuffer pendingInput;
    /**
     * Set by flush and cleared by the worker when it next takes an input, which makes that one
     * decode call receive reset=true.
     */
    public boolean flushed;
    public boolean released;
    /**
     * The first decode failure; once it is set, the dequeue and queue methods throw it.
     */
    public DecoderFailure pendingException;
    /**
     * Both buffer arrays act as stacks of free buffers: slots below the matching available count
     * are free, and buffers are taken from and returned to the top.
     */
    public final MediaBuffer[] inputBuffers;
    public final DecodeThread decodeThread;
    public final Object lock = new Object();
    /**
     * Long.MIN_VALUE + 1 marks that no start time is set; setOutputStartTime replaces it.
     */
    public long lastTimestamp = -9223372036854775807L;
    public final ArrayDeque queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque queuedOutputBuffers = new ArrayDeque<>();
    public int availableInputCount;
    public final DecodedBuffer[] outputBuffers;
    public int availableOutputCount;

    /**
     * The passed arrays are filled in place, so their lengths set the pool sizes.
     * createInputBuffer and createOutputBuffer are called from this constructor before subclass
     * field initializers have run.
     */
    public SimpleDecoder(MediaBuffer[] inputBufferCount, DecodedBuffer[] outputBuffers) {
        this.inputBuffers = inputBufferCount;
        this.availableInputCount = inputBufferCount.length;
        for (int i = 0; i < this.availableInputCount; i++) {
            this.inputBuffers[i] = createInputBuffer();
        }
        this.outputBuffers = outputBuffers;
        this.availableOutputCount = outputBuffers.length;
        for (int i = 0; i < this.availableOutputCount; i++) {
            this.outputBuffers[i] = createOutputBuffer();
        }
        // The worker starts before any subclass constructor body runs, so decodeLoop may reach
        // subclass code early.
        this.decodeThread = new DecodeThread(this);
        this.decodeThread.start();
    }

    public abstract DecodedBuffer createOutputBuffer();

    public abstract DecoderFailure createException(Throwable th);

    /**
     * Takes back a buffer the caller got from dequeueOutputBuffer, clears it and pushes it on the
     * free stack. The worker is woken if input is waiting, because a missing output buffer may be
     * what blocked it.
     */
    public final void releaseOutputBuffer(DecodedBuffer outputBuffer) {
        synchronized (this.lock) {
            outputBuffer.clear();
            DecodedBuffer[] buffers = this.outputBuffers;
            int i = this.availableOutputCount;
            this.availableOutputCount = i + 1;
            buffers[i] = outputBuffer;
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
        }
    }

    /**
     * Interface entry point that forwards to queueInputBuffer.
     */
    @Override
    public final void queueInput(MediaBuffer buffer) throws DecoderFailure {
        queueInputBuffer((MediaBuffer) buffer);
    }

    public abstract DecoderFailure decode(MediaBuffer inputBuffer, DecodedBuffer outputBuffer, boolean reset);

    /**
     * One worker step. Returns false when the decoder is released or a decode fails, and true
     * after one input has been handled.
     */
    public final boolean decodeLoop() throws InterruptedException {
        MediaBuffer inputBuffer;
        DecodedBuffer outputBuffer;
        boolean reset;
        DecoderFailure decodeException;
        synchronized (this.lock) {
            // The loop guards against spurious wakeups; the worker sleeps while there is no queued
            // input or no free output buffer.
            while (!this.released && (this.queuedInputBuffers.isEmpty() || this.availableOutputCount <= 0)) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            inputBuffer = (MediaBuffer) this.queuedInputBuffers.removeFirst();
            outputBuffer = this.outputBuffers[--this.availableOutputCount];
            // Reading and clearing flushed under the lock means only the first input taken after a
            // flush gets reset=true.
            reset = this.flushed;
            this.flushed = false;
        }
        // When the input has flag 4, the output gets flag 4 too and decode is not called for this
        // buffer.
        if (inputBuffer.hasFlag(4)) {
            outputBuffer.addFlag(4);
        } else {
            outputBuffer.timeUs = inputBuffer.timeUs;
            // Flag 134217728 is copied from the input to the output as well.
            if (inputBuffer.hasFlag(134217728)) {
                outputBuffer.addFlag(134217728);
            }
            // An input timed before lastTimestamp is still decoded but marked skipped, so its
            // output is released instead of queued. For example, start time 1000 with an input at
            // 500 is skipped.
            long j = inputBuffer.timeUs;
            boolean z2 = true;
            synchronized (this.lock) {
                long j2 = this.lastTimestamp;
                if (j2 != -9223372036854775807L && j < j2) {
                    z2 = false;
                }
            }
            if (!z2) {
                outputBuffer.skipped = true;
            }
            try {
                decodeException = decode(inputBuffer, outputBuffer, reset);
            } catch (RuntimeException | OutOfMemoryError e) {
                decodeException = createException(e);
            }
            if (decodeException != null) {
                synchronized (this.lock) {
                    this.pendingException = decodeException;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // If flush ran while this buffer was being decoded, flushed is set again and the
            // output is dropped; a skipped output is dropped too. Otherwise the output is queued
            // for the caller.
            if (this.flushed) {
                outputBuffer.release();
            } else if (outputBuffer.skipped) {
                outputBuffer.release();
            } else {
                this.queuedOutputBuffers.addLast(outputBuffer);
            }
            // On this path the input is recycled whatever happened to its output.
            inputBuffer.clear();
            MediaBuffer[] buffers = this.inputBuffers;
            int i = this.availableInputCount;
            this.availableInputCount = i + 1;
            buffers[i] = inputBuffer;
        }
        return true;
    }

    /**
     * Returns the pending input and every queued input to the free stack and releases queued
     * outputs. The buffer the worker is decoding at that moment is handled in decodeLoop through
     * the flushed flag.
     */
    @Override
    public final void flush() {
        synchronized (this.lock) {
            this.flushed = true;
            MediaBuffer inputBuffer = this.pendingInput;
            if (inputBuffer != null) {
                inputBuffer.clear();
                MediaBuffer[] buffers = this.inputBuffers;
                int i = this.availableInputCount;
                this.availableInputCount = i + 1;
                buffers[i] = inputBuffer;
                this.pendingInput = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                MediaBuffer queued = (MediaBuffer) this.queuedInputBuffers.removeFirst();
                queued.clear();
                MediaBuffer[] buffers2 = this.inputBuffers;
                int i2 = this.availableInputCount;
                this.availableInputCount = i2 + 1;
                buffers2[i2] = queued;
            }
            while (!this.queuedOutputBuffers.isEmpty()) {
                ((DecodedBuffer) this.queuedOutputBuffers.removeFirst()).release();
            }
        }
    }

    /**
     * Sets released and wakes the worker, then joins it. An interrupt during the join is restored
     * on the current thread instead of being thrown.
     */
    @Override
    public final void release() {
        synchronized (this.lock) {
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns null when no input buffer is free. That null is also stored as pendingInput, so the
     * next call still passes the check.
     */
    @Override
    public final Object dequeueInputBuffer() throws DecoderFailure {
        MediaBuffer inputBuffer;
        synchronized (this.lock) {
            DecoderFailure e = this.pendingException;
            if (e != null) {
                throw e;
            }
            // Calling this twice without queueing the first buffer fails the check.
            Checks.checkState(this.pendingInput == null);
            if (this.availableInputCount == 0) {
                inputBuffer = null;
            } else {
                MediaBuffer[] buffers = this.inputBuffers;
                int i = this.availableInputCount - 1;
                this.availableInputCount = i;
                inputBuffer = buffers[i];
            }
            this.pendingInput = inputBuffer;
        }
        return inputBuffer;
    }

    public abstract MediaBuffer createInputBuffer();

    /**
     * Null means no decoded output is ready. Outputs come out in the order their inputs were
     * queued, minus dropped ones.
     */
    @Override
    public final DecodedBuffer dequeueOutputBuffer() throws DecoderFailure {
        synchronized (this.lock) {
            DecoderFailure failure = this.pendingException;
            if (failure != null) {
                throw failure;
            }
            if (this.queuedOutputBuffers.isEmpty()) {
                return null;
            }
            return (DecodedBuffer) this.queuedOutputBuffers.removeFirst();
        }
    }

    /**
     * Allowed only when every input buffer is back in the pool or right after a flush, so the
     * threshold cannot change under queued work. For example, a pool of 4 with one buffer dequeued
     * fails unless a flush came first.
     */
    @Override
    public final void setOutputStartTime(long j) {
        boolean z = false;
        synchronized (this.lock) {
            if (this.availableInputCount == this.inputBuffers.length || this.flushed) {
                z = true;
            }
            Checks.checkState(z);
            this.lastTimestamp = j;
        }
    }

    /**
     * Must receive exactly the buffer from the last dequeueInputBuffer. It is appended to the
     * FIFO, and the worker is woken when an output buffer is free.
     */
    public final void queueInputBuffer(MediaBuffer inputBuffer) throws DecoderFailure {
        synchronized (this.lock) {
            DecoderFailure failure = this.pendingException;
            if (failure != null) {
                throw failure;
            }
            // Rejects a buffer that was not handed out, or one that has already been queued.
            Checks.checkArgument(inputBuffer == this.pendingInput);
            this.queuedInputBuffers.addLast(inputBuffer);
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
            this.pendingInput = null;
        }
    }
}
