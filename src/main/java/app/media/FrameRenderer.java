package app.media;

import android.view.Surface;

/**
 * The decoder's output surface for an export: each decoded frame is latched into the texture and
 * drawn with the project's effects at frameState's time.
 */
public final class FrameRenderer {
    public final SurfaceTextureHolder holder;
    public final Surface surface;
    public final RenderState frameState;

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
}
