/*
 * Audio processor base that maps media3's BaseAudioProcessor callbacks to short-named hooks a
 * subclass overrides. The final overrides keep subclasses from bypassing those hooks.
 * Configuration wraps the incoming format in VI and unwraps the result. The default hooks keep the
 * base output and end state and return durations unchanged.
 */
package V;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import app.media.AudioFormatException;
import app.media.BaseAudioProcessor;

import java.nio.ByteBuffer;

public abstract class xr extends BaseAudioProcessor {
    public VI q = VI.t;

    public abstract VI Z(VI inputAudioFormat) throws VL;

    public abstract void n(ByteBuffer inputBuffer);

    public void D() {
    }

    public void k() {
    }

    public void t() {
    }

    public ByteBuffer B() {
        return super.getOutput();
    }

    public boolean q() {
        return super.isEnded();
    }

    public long u(long inputDurationUs) {
        return inputDurationUs;
    }

    public final ByteBuffer V(int size) {
        return ensureCapacity(size);
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat audioFormat) throws AudioFormatException {
        return Z(new VI(audioFormat)).format;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        n(byteBuffer);
    }

    @Override
    public final ByteBuffer getOutput() {
        return B();
    }

    @Override
    public final boolean isEnded() {
        return q();
    }

    @Override
    public final long getDurationAfterProcessing(long durationUs) {
        return u(durationUs);
    }

    @Override
    public final void onReset() {
        // Refreshed before D, so a subclass's reset hook reads the format that is now active.
        this.q = new VI(this.activeInputFormat);
        D();
    }

    @Override
    public final void onRelease() {
        k();
    }

    @Override
    public final void onQueueEnd() {
        t();
    }
}
