/*
 * Wraps one of two Glide AssetFileDescriptor loader factories in LoaderFactoryBase, and the
 * constructor picks which one. A Resources argument gives the resource-id factory. A
 * ContentResolver argument gives the content-Uri factory.
 */
package app.media;

import android.content.ContentResolver;
import android.content.res.Resources;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;

/**
 * Loads an AssetFileDescriptor: kind 13 for a resource id, kind 17 for a content Uri.
 */
public final class KindResolverFactory extends LoaderFactoryBase {
    public final int kind;

    public KindResolverFactory(int kind, Resources resources) {
        super(new ResourceLoader.AssetFileDescriptorFactory(resources));
        this.kind = kind;
    }

    public KindResolverFactory(int kind, ContentResolver contentResolver) {
        super(new UriLoader.AssetFileDescriptorFactory(contentResolver));
        this.kind = kind;
    }
}
