/*
 * Chains audio processors so that each active stage feeds the next. configure passes a format
 * through every processor in order. initialize flushes all of them and keeps the active ones in
 * order, with one output slot each. queueInput then pumps data stage by stage. activeProcessors
 * and outputBuffers run in parallel and are rebuilt only by initialize; until it runs, both are
 * empty and queueInput does nothing.
 */
package app.media;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ProcessorChain {
    /**
     * Processors that were active at the last initialize, in chain order. Index i matches
     * outputBuffers[i].
     */
    public final ArrayList activeProcessors = new ArrayList();
    /**
     * Latest output of each active processor. The last slot holds the output of the whole chain.
     */
    public ByteBuffer[] outputBuffers = new ByteBuffer[0];
    public boolean inputEnded = false;
    public final MediaMetadata processors;

    public ProcessorChain(MediaMetadata processors) {
        this.processors = processors;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessorChain)) {
            return false;
        }
        // Equal only when both chains hold the very same processor objects, compared by reference,
        // in the same order.
        ProcessorChain processorChain = (ProcessorChain) obj;
        MediaMetadata ownProcessors = this.processors;
        int size = ownProcessors.size;
        MediaMetadata otherProcessors = processorChain.processors;
        if (size != otherProcessors.size) {
            return false;
        }
        for (int i = 0; i < ownProcessors.size; i++) {
            if (ownProcessors.get(i) != otherProcessors.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each processor is configured with the current format, but only an active processor's result
     * becomes the next input. For example, if A is active and turns 44100 Hz into 48000 Hz and B
     * is inactive, B's result is dropped and 48000 Hz is returned. NOT_SET as input throws
     * AudioFormatException, and an active processor that returns NOT_SET fails checkState.
     */
    public final AudioFormat configure(AudioFormat audioFormat) throws AudioFormatException {
        int i = 0;
        if (!audioFormat.equals(AudioFormat.NOT_SET)) {
            while (true) {
                MediaMetadata processors = this.processors;
                if (i >= processors.size) {
                    return audioFormat;
                }
                AudioProcessor audioProcessor = (AudioProcessor) processors.get(i);
                AudioFormat configured = audioProcessor.configure(audioFormat);
                if (audioProcessor.isActive()) {
                    Preconditions.checkState(!configured.equals(AudioFormat.NOT_SET));
                    audioFormat = configured;
                }
                i++;
            }
        } else {
            throw new AudioFormatException(audioFormat);
        }
    }

    /**
     * Returns -1 when no processor is active, so loops up to this index run zero times.
     */
    public final int getLastIndex() {
        return this.outputBuffers.length - 1;
    }

    @Override
    public final int hashCode() {
        return this.processors.hashCode();
    }

    /**
     * Every processor is flushed, active or not, and only those active afterwards are kept. A
     * negative duration from any active processor fails checkState.
     */
    public final void initialize() {
        StreamPosition streamPosition = StreamPosition.DEFAULT;
        ArrayList active = this.activeProcessors;
        active.clear();
        this.inputEnded = false;
        long positionUs = streamPosition.positionOffsetUs;
        int i = 0;
        while (true) {
            MediaMetadata processors = this.processors;
            if (i >= processors.size) {
                break;
            }
            AudioProcessor audioProcessor = (AudioProcessor) processors.get(i);
            new StreamPosition(positionUs);
            audioProcessor.flushProcessor();
            if (audioProcessor.isActive()) {
                positionUs = audioProcessor.getDurationAfterProcessing(positionUs);
                Preconditions.checkState(positionUs >= 0);
                active.add(audioProcessor);
            }
            i++;
        }
        // Each slot starts as its active processor's current output.
        this.outputBuffers = new ByteBuffer[active.size()];
        for (i = 0; i <= getLastIndex(); i++) {
            this.outputBuffers[i] = ((AudioProcessor) active.get(i)).getOutput();
        }
    }

    public final boolean isActive() {
        return !this.activeProcessors.isEmpty();
    }

    /**
     * Requires that input has ended, that the last active stage reports ended, and that its output
     * is fully drained.
     */
    public final boolean isEnded() {
        return this.inputEnded && ((AudioProcessor) this.activeProcessors.get(getLastIndex())).isEnded() && !this.outputBuffers[getLastIndex()].hasRemaining();
    }

    // feeds the input through every processor until none of them makes progress
    public final void queueInput(ByteBuffer byteBuffer) {
        boolean progressed = true;
        while (progressed) {
            progressed = false;
            for (int i = 0; i <= getLastIndex(); i++) {
                // A stage is fed only after its previous output has been fully consumed: by the
                // next stage, or, for the last stage, by whoever drains outputBuffers.
                if (!this.outputBuffers[i].hasRemaining()) {
                    ArrayList active = this.activeProcessors;
                    AudioProcessor audioProcessor = (AudioProcessor) active.get(i);
                    // Once an ended stage's output is drained, the end of stream is passed on to
                    // the next stage.
                    if (audioProcessor.isEnded()) {
                        if (!this.outputBuffers[i].hasRemaining() && i < getLastIndex()) {
                            ((AudioProcessor) active.get(i + 1)).queueEndOfStream();
                        }
                    } else {
                        ByteBuffer input;
                        // Stage 0 takes the caller's buffer, or the shared empty buffer once that
                        // is drained, so the stage can still emit output it holds back.
                        if (i > 0) {
                            input = this.outputBuffers[i - 1];
                        } else if (byteBuffer.hasRemaining()) {
                            input = byteBuffer;
                        } else {
                            input = AudioProcessor.EMPTY_BUFFER;
                        }
                        long remaining = (long) input.remaining();
                        audioProcessor.queueInput(input);
                        this.outputBuffers[i] = audioProcessor.getOutput();
                        // A stage counts as progress if it consumed bytes or has output ready.
                        // Take two stages and 100 input bytes: stage 0 consumes 100 and outputs
                        // 80, and stage 1 takes those 80 and outputs 80. On the next pass stage 1
                        // is skipped because its output is undrained, and stage 0 gets the empty
                        // buffer with nothing to emit, so the loop stops.
                        boolean madeProgress = (remaining - ((long) input.remaining()) > 0 || this.outputBuffers[i].hasRemaining()) ? true : progressed;
                        progressed = madeProgress;
                    }
                }
            }
        }
    }
}
