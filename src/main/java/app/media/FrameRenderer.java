package app.media;

import android.os.SystemClock;
import android.view.Surface;

/**
 * The decoder's output surface for an export: each decoded frame is latched into the texture and
 * drawn with the project's effects at frameState's time. When it paces a player's frames,
 * firstFrameState is 3 once a frame of the stream was shown.
 */
public final class FrameRenderer {
    public final SurfaceTextureHolder holder;
    public final Surface surface;
    public final RenderState frameState;
    public int firstFrameState;
    public long lastReleaseRealtimeUs;

    public FrameRenderer(AnimatedFrames config) {
        this.holder = new SurfaceTextureHolder(config);
        this.surface = holder.surface;
        this.frameState = holder.renderer;
    }

    public final void updateTexImage() {
        holder.awaitFrame();
    }

    public final void configure(AnimatedFrames config, int offsetIndex) {
        holder.configure(config, offsetIndex);
    }

    public final void release() {
        holder.release();
    }

    /** A new stream (mode 2) makes its first frame count as a first frame again. */
    public final void onStreamChanged(int mode) {
        this.firstFrameState = Math.min(this.firstFrameState, mode);
    }

    /**
     * How the frame is released against the playback position: 3 skips a decode-only frame, 0
     * shows a first frame at once, 2 drops one more than 30 ms late, 5 waits with one more than
     * 50 ms early, and 1 shows it at frameInfo.releaseTimeNs.
     */
    public final int getFrameReleaseAction(long presentationTimeUs, long positionUs, long elapsedRealtimeUs, long streamStartUs, boolean decodeOnly, boolean lastFrame, FrameInfo frameInfo) {
        long earlyUs = presentationTimeUs - positionUs - (TimeUtil.fromElapsed(SystemClock.elapsedRealtime()) - elapsedRealtimeUs);
        frameInfo.earlyUs = earlyUs;
        frameInfo.releaseTimeNs = System.nanoTime() + earlyUs * 1000L;
        frameInfo.adjustedTimeNs = frameInfo.releaseTimeNs;
        if (decodeOnly && !lastFrame) {
            return 3;
        }
        if (this.firstFrameState != 3) {
            return 0;
        }
        if (earlyUs < -30000L && !lastFrame) {
            return 2;
        }
        return earlyUs > 50000L ? 5 : 1;
    }
}
