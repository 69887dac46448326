package app.media;

import androidx.media3.common.VideoSize;

/**
 * Run on a PlaybackState's executor to tell its listener about the output: kind 0 the first
 * frame was rendered, a ScaleSpec the size of the released frames changed, kind 1 a frame was
 * dropped (the player's listener has no event for that, so only the output's counters, kept by
 * FrameCallback, note it).
 */
public final class RenderTask2 implements Runnable {
    public final EditTextWrapper output;
    public final int kind;
    public final ScaleSpec size;

    public RenderTask2(EditTextWrapper output, int kind) {
        this.output = output;
        this.kind = kind;
        this.size = null;
    }

    public RenderTask2(EditTextWrapper output, ScaleSpec size) {
        this.output = output;
        this.kind = 2;
        this.size = size;
    }

    @Override
    public final void run() {
        PlaybackState state = (PlaybackState) this.output.renderState;
        if (state.listener == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                state.listener.onRenderedFirstFrame();
                return;
            case 2:
                state.listener.onVideoSizeChanged(new VideoSize(this.size.width, this.size.height));
                return;
            default:
                return;
        }
    }
}
