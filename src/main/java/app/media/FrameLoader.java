/*
 * A thin wrapper over a Glide RequestManager. asType and asBitmap start typed request builders,
 * with t and newBuilder as aliases. Every clear and cancel overload ends in RequestManager.clear,
 * which cancels the target's load and frees its resources.
 */
package app.media;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

/**
 * The request manager of a context, fragment or view.
 */
public final class FrameLoader {
    public final RequestManager manager;

    public FrameLoader(RequestManager manager) {
        this.manager = manager;
    }

    public final TypedRequestBuilder asType(Class type) {
        return new TypedRequestBuilder(manager.as(type));
    }

    public final TypedRequestBuilder t(Class type) {
        return asType(type);
    }

    public final TypedRequestBuilder asBitmap() {
        return new TypedRequestBuilder(manager.asBitmap());
    }

    public final TypedRequestBuilder newBuilder() {
        return asBitmap();
    }

    public final void clear(Target target) {
        manager.clear(target);
    }

    /**
     * Clears by the target's view rather than by the target object.
     */
    public final void clear(ImageTarget target) {
        manager.clear(target.view);
    }

    public final void clear(FrameFuture future) {
        manager.clear(future.target);
    }

    public final void cancel(FrameFuture future) {
        manager.clear(future.target);
    }
}
