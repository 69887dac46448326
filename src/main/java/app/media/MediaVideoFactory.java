/*
 * A Glide factory for loading video thumbnails from the media store, built on the given context.
 */
package app.media;

import android.content.Context;

import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;

public final class MediaVideoFactory extends MediaStoreVideoThumbLoader.Factory {
    public MediaVideoFactory(Context context, boolean unused) {
        super(context);
    }
}
