package app.media;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.Surface;

/**
 * The editor's video preview: a GLSurfaceView drawing the player's frames through GlSurface with
 * the project's edits applied. The player gets its output surface through the callback given to
 * the constructor, invoked on the main thread with the android.view.Surface once (and again
 * whenever the GL surface is recreated). All state changes are handed to the GL thread.
 */
public final class GlPreview extends GLSurfaceView {
    public final GlSurface renderer;
    public final Invokable callback;
    /** What the renderer draws behind and around the frame. */
    public final RenderStateHolder renderState = new RenderStateHolder();
    /** True once the GL surface exists and the player has been given its output surface. */
    public boolean attached;
    public boolean destroyed;

    public GlPreview(Context context, Invokable callback) {
        super(context);
        this.callback = callback;
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        renderer = new GlSurface(this);
        setRenderer(renderer);
        // Continuous so that flags and pending tasks set from other threads are served while the
        // player is paused too.
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    public final GlSurface getRenderer() {
        return renderer;
    }

    /** Main thread: the GL side made a new output surface for the player. */
    public final void onSurfaceReady(Surface surface) {
        if (destroyed) return;
        attached = true;
        if (callback != null) callback.invoke(surface);
    }

    /**
     * Moves to effect region index (the region at the playback position). Nothing happens when
     * the region is unchanged unless force is set.
     */
    public final void seekToFrame(int index, AnimatedFrames project, boolean force) {
        queueEvent(() -> {
            GlSurface r = renderer;
            if (!force && index == r.frameIndex && project == r.project) return;
            if (index != r.frameIndex) r.startPosition = r.currentFrame;
            r.frameIndex = index;
            r.load(project);
        });
    }

    /** Selects effect region index for editing (the key-frame screen). */
    public final void setSegment(int index, AnimatedFrames project, boolean force) {
        seekToFrame(index, project, force);
    }

    /**
     * Shows effect region index after the regions were edited: the region's values are always
     * re-read; animate (unused by the GL preview) asks for an animated change.
     */
    public final void showRegion(int index, AnimatedFrames project, boolean animate) {
        seekToFrame(index, project, true);
    }

    /** Shows the project from clip index: the region at the start and the clip's own settings. */
    public final void setRange(AnimatedFrames project, int index) {
        seekToFrame(project.findIndexAt(0F), project, true);
        showFrame(index, project, false);
    }

    /** Shows clip index with its own settings. */
    public final void showFrame(int index, AnimatedFrames project, boolean force) {
        queueEvent(() -> {
            GlSurface r = renderer;
            if (!force && index == r.offsetIndex && project == r.project) return;
            r.offsetIndex = index;
            r.filterOverride = false;
            r.load(project);
        });
    }

    /** Re-reads clip index after its crop or rotation changed. */
    public final void bindTimeline(Timeline2 project, int index) {
        if (project instanceof AnimatedFrames) showFrame(index, (AnimatedFrames) project, true);
    }

    /** Previews colour filter id with weights (null: the filter's defaults) on the shown clip. */
    public final void setEffect(int id, float[] weights) {
        queueEvent(() -> {
            GlSurface r = renderer;
            r.filterOverride = true;
            r.filterId = id;
            r.parameters = weights != null ? weights.clone() : new float[0];
            r.needsRedraw = true;
        });
    }

    /** Background kind and colour used around the frame. */
    public final void setBackgroundType(ColorPair background) {
        renderState.colorPair = new ColorPair(background.kind, background.color);
        queueEvent(() -> renderer.needsRedraw = true);
    }

    public final void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
        if (destroyed) {
            queueEvent(renderer::release);
        }
    }
}
