package app.media;

import androidx.media3.common.VideoSize;

/**
 * Run on the video output's executor when the size of the released frames changes; tells the
 * output's listener the new size.
 */
public final class FormatChangeTask implements Runnable {
    public final EditTextWrapper output;
    public final int kind;
    public final VideoSize videoSize;

    public FormatChangeTask(EditTextWrapper output, int kind, VideoSize videoSize) {
        this.output = output;
        this.kind = kind;
        this.videoSize = videoSize;
    }

    @Override
    public final void run() {
        RenderState renderState = (RenderState) this.output.renderState;
        renderState.listener.onVideoSizeChanged(this.videoSize);
    }
}
