/*
 * Glide's MediaStore image thumbnail loader factory, built from a context, adding nothing else.
 */
package app.media;

import android.content.Context;

import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;

public final class MediaImageFactory extends MediaStoreImageThumbLoader.Factory {
    public MediaImageFactory(Context context) {
        super(context);
    }
}
