package app.media;

import android.content.Context;

import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ResourceUriLoader;

/**
 * Kind 0 opens a resource id as a stream, kind 2 a resource Uri as an asset descriptor.
 */
public final class ContextLoaderFactory extends LoaderFactoryBase {
    public ContextLoaderFactory(Context context, int kind) {
        super(kind == 2 ? ResourceUriLoader.newAssetFileDescriptorFactory(context) : DirectResourceLoader.inputStreamFactory(context));
    }
}
