package app.media;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.talribex.videoeditor.activity.SlideActivity;

/**
 * Drives the slideshow preview: each surface of the TextureView gets its own RenderThread, which
 * draws the play state held by notifier.
 */
public final class SlideRenderController implements TextureView.SurfaceTextureListener {
    public final SlideActivity activity;
    public final SlideNotifier notifier;
    public RenderThread renderThread;
    public int width;
    public int height;

    public SlideRenderController(SlideActivity activity, SlideNotifier notifier) {
        this.activity = activity;
        this.notifier = notifier;
    }

    /**
     * Draws the current position once more, also while playback is stopped.
     */
    public static void refresh(SlideRenderController controller) {
        controller.setPreviewing(true);
    }

    /**
     * With true the next frame is a forced step: all buffers are decoded again and the frame is
     * drawn without advancing the position.
     */
    public final void setPreviewing(boolean previewing) {
        this.notifier.ready = previewing;
        RenderThread renderThread = this.renderThread;
        if (renderThread != null) {
            renderThread.requestRender(false);
        }
    }

    /**
     * Starts a render thread on surface with the last known size and asks it for the first frame.
     */
    public final void attachSurface(SurfaceTexture surface) {
        RenderThread renderThread = new RenderThread();
        renderThread.activity = this.activity;
        renderThread.playState = this.notifier;
        renderThread.surfaceTexture = surface;
        renderThread.width = this.width;
        renderThread.height = this.height;
        renderThread.start();
        this.renderThread = renderThread;
        renderThread.requestRender(true);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.width = width;
        this.height = height;
        attachSurface(surface);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        this.width = width;
        this.height = height;
        RenderThread renderThread = this.renderThread;
        if (renderThread != null) {
            renderThread.width = width;
            renderThread.height = height;
            renderThread.requestRender(false);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        RenderThread renderThread = this.renderThread;
        if (renderThread != null) {
            renderThread.postWhenReady(new RenderTask(renderThread, 1), 0L);
            this.renderThread = null;
        }
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
