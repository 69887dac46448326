package app.media;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hears how an image load ends. Returning true means the callback has dealt with it and the
 * target is not updated.
 */
public interface ImageCallback extends RequestListener<Object> {
    boolean onResourceReady(Object resource);

    boolean onLoadFailed(LoadError error);

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady(resource);
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        Object error = e;
        return onLoadFailed(error instanceof LoadError ? (LoadError) error : null);
    }
}
