package app.media;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Handler;
import android.view.View;

import androidx.core.util.Pools;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Several small helpers in one class; the constructor used picks the part that works:
 * () the lifecycle of a service (lifecycle, handler, handleEvent), the frame transform of an
 * overlay drawer (applyTransform) and a pool of lists (acquire, release);
 * (host, target) repeats the click of a held button on target, posted on host;
 * (overlay, activity, view) follows what the user does to an overlay's view;
 * (owner) hands out the owner's view models.
 */
public final class MatrixHelper implements DraggableListener {
    public Object lifecycle;
    public Handler handler;
    public Runnable lastDispatch;
    public Camera camera;
    public Matrix tiltMatrix;
    public Pools.SynchronizedPool pool;

    public Object host;
    public Object target;
    public Runnable pendingRunnable;

    public Overlay overlay;
    public VideoEditorActivity activity;
    public StickerView view;

    public ViewModelProvider provider;

    public MatrixHelper() {
    }

    public MatrixHelper(View host, Object target) {
        this.host = host;
        this.target = target;
    }

    public MatrixHelper(Overlay overlay, VideoEditorActivity activity, StickerView view) {
        this.overlay = overlay;
        this.activity = activity;
        this.view = view;
    }

    public MatrixHelper(ViewModelStoreOwner owner) {
        this.provider = new ViewModelProvider(owner);
    }

    /**
     * Passes a service callback to the lifecycle at the front of the handler's queue; an event
     * still waiting there is delivered first, so the order is kept.
     */
    public final void handleEvent(final LifecycleEvent event) {
        Runnable last = this.lastDispatch;
        if (last != null) {
            last.run();
        }
        final androidx.lifecycle.g registry = (androidx.lifecycle.g) this.lifecycle;
        Runnable dispatch = new Runnable() {
            public boolean done;

            @Override
            public void run() {
                if (!this.done) {
                    this.done = true;
                    registry.D(event);
                }
            }
        };
        this.lastDispatch = dispatch;
        this.handler.postAtFrontOfQueue(dispatch);
    }

    /**
     * Adds the frame state to matrix about the centre: scale, rotation, then the tilt about the x
     * and y axes, then the translation.
     */
    public final void applyTransform(Matrix matrix, FrameState state, float centerX, float centerY) {
        if (this.camera == null) {
            this.camera = new Camera();
            this.tiltMatrix = new Matrix();
        }
        matrix.postScale(state.scaleX, state.scaleY, centerX, centerY);
        matrix.postRotate(state.rotation, centerX, centerY);
        if (state.tiltX != 0 || state.tiltY != 0) {
            Camera camera = this.camera;
            camera.save();
            camera.rotateX(state.tiltX);
            camera.rotateY(state.tiltY);
            camera.getMatrix(this.tiltMatrix);
            camera.restore();
            this.tiltMatrix.preTranslate(-centerX, -centerY);
            this.tiltMatrix.postTranslate(centerX, centerY);
            matrix.postConcat(this.tiltMatrix);
        }
        matrix.postTranslate(state.translateX, state.translateY);
    }

    /** An empty list from the pool, or a new one. */
    public final Object acquire() {
        if (this.pool == null) {
            this.pool = new Pools.SynchronizedPool(20);
        }
        Object list = this.pool.acquire();
        return list != null ? list : new ArrayList();
    }

    public final void release(Object list) {
        ((List) list).clear();
        this.pool.release(list);
    }

    /** Stops the repeat of a held button. */
    public final void cancelPending() {
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            ((View) this.host).removeCallbacks(runnable);
            this.pendingRunnable = null;
        }
    }

    public final void release() {
        cancelPending();
    }

    public final void dispose() {
        cancelPending();
    }

    public final ViewModel get(Class type) {
        return this.provider.get(type);
    }

    @Override
    public final boolean canEdit() {
        return true;
    }

    @Override
    public final boolean canMove() {
        return true;
    }

    @Override
    public final void onPositionChanged(float x, float y) {
        this.overlay.offsetX = x;
        this.overlay.offsetY = y;
        this.activity.viewModel.dirty = true;
    }

    @Override
    public final void onRotationChanged(float rotation) {
        this.overlay.rotation = rotation;
        this.activity.viewModel.dirty = true;
    }

    @Override
    public final void onClick() {
        this.activity.changeTab(this.view.getId(), 0);
    }

    @Override
    public final void onDeleteClick() {
        this.activity.removeOverlay(this.view.getId(), true);
    }

    @Override
    public final void onTransformEnd() {
        if (this.overlay instanceof ParamBase) {
            ((ParamBase) this.overlay).scale = this.view.getViewScale();
        }
        this.activity.viewModel.dirty = true;
    }
}
