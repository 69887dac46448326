/*
 * A LoaderFactoryBase holding Glide's ResourceUriLoader stream factory for the given context.
 */
package app.media;

import android.content.Context;

import com.bumptech.glide.load.model.ResourceUriLoader;

public final class UriStreamFactory extends LoaderFactoryBase {
    public UriStreamFactory(Context context) {
        super(ResourceUriLoader.newStreamFactory(context));
    }
}
