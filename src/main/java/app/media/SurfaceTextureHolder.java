/*
 * Binds a SurfaceTexture to the texture id from RenderState and gives producers a Surface. Frames
 * are handed over through frameAvailable under lock: onFrameAvailable sets it, and awaitFrame
 * clears it before latching the image. configure picks the frame for the renderer's current time
 * and rebuilds the GL program when that changes. release frees everything and nulls the fields,
 * after which awaitFrame and configure cannot be used.
 */
package app.media;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

public final class SurfaceTextureHolder implements SurfaceTexture.OnFrameAvailableListener {
    public boolean frameAvailable;
    public final Object lock = new Object();
    public RenderState renderer;
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public SurfaceTextureHolder(AnimatedFrames frames) {
        this.renderer = new RenderState(frames);
        // Bound to the renderer's textureId, the same id configure later passes to createProgram.
        this.surfaceTexture = new SurfaceTexture(this.renderer.textureId);
        this.surfaceTexture.setOnFrameAvailableListener(this);
        this.surface = new Surface(this.surfaceTexture);
    }

    public final void release() {
        Surface surface = this.surface;
        // Each part is null-checked and the fields are nulled at the end, so a second call does no
        // further work.
        if (surface != null) {
            surface.release();
        }
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        RenderState renderState = this.renderer;
        if (renderState != null) {
            ResourceHolder resourceHolder = renderState.resourceHolder;
            if (resourceHolder != null) {
                resourceHolder.release();
            }
            renderState.glRenderer.release(true);
        }
        this.surface = null;
        this.renderer = null;
        this.surfaceTexture = null;
    }

    // Blocks until a new frame arrives (or times out), then latches it into the texture.
    public final void awaitFrame() {
        synchronized (this.lock) {
            while (!this.frameAvailable) {
                try {
                    this.lock.wait(2500);
                    // A single wait of up to 2500 ms: if no frame has arrived after it,
                    // GlException(18) is thrown instead of waiting again.
                    if (!this.frameAvailable) {
                        throw new GlException(18);
                    }
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            // Cleared so the next call waits for a fresh frame.
            this.frameAvailable = false;
        }
        // A pending GL error ends in GlException(21) before the image is latched.
        if (GLES20.glGetError() != 0) {
            throw new GlException(21);
        }
        this.surfaceTexture.updateTexImage();
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (this.lock) {
            if (this.frameAvailable) {
                // A second frame arriving before awaitFrame consumed the first throws
                // GlException(17).
                throw new GlException(17);
            }
            this.frameAvailable = true;
            this.lock.notifyAll();
        }
    }

    public final void configure(AnimatedFrames frames, int i) {
        // The playback fraction is timeMs over duration: 1500 of 3000 gives 0.5.
        int findIndexAt = frames.findIndexAt(((float) this.renderer.timeMs) / ((float) this.renderer.duration));
        // The renderer is rebuilt when the frame index changes, or, for multi-frame input, when
        // the offset index i changes. Only a change of frame index resets startPosition to the
        // current time.
        if (findIndexAt != this.renderer.frameIndex || (frames.hasMultipleFrames() && i != this.renderer.offsetIndex)) {
            if (findIndexAt != this.renderer.frameIndex) {
                RenderState renderState = this.renderer;
                renderState.startPosition = renderState.timeMs;
            }
            this.renderer.offsetIndex = i;
            this.renderer.frameIndex = findIndexAt;
            this.renderer.glRenderer.release(true);
            this.renderer.glRenderer = new GlRenderer();
            this.renderer.prepare(frames);
            RenderState renderState2 = this.renderer;
            CodePair frameDimensions = frames.getOffset(this.renderer.offsetIndex);
            renderState2.glRenderer.createProgram(frames.frameWidth, frames.frameHeight, frameDimensions.first, frameDimensions.second, frames.getAspectAt(this.renderer.offsetIndex), this.renderer.textureId, this.renderer.outputWidth, this.renderer.outputHeight);
        }
        // Runs on every call, whether or not the renderer was rebuilt.
        this.renderer.glRenderer.drawFrame(this.renderer.timeMs, this.renderer.startPosition);
    }
}
