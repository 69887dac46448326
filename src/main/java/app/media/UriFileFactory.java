/*
 * A LoaderFactoryBase holding Glide's MediaStoreFileLoader factory for the given context.
 */
package app.media;

import android.content.Context;

import com.bumptech.glide.load.model.MediaStoreFileLoader;

public final class UriFileFactory extends LoaderFactoryBase {
    public UriFileFactory(Context context, int kind) {
        super(new MediaStoreFileLoader.Factory(context));
    }
}
