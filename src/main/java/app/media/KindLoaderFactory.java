package app.media;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;

/**
 * Kind 8 reads data Uris as streams, kind 19 resource ids as streams, kind 4 asset Uris as
 * descriptors and kind 23 content Uris as file descriptors.
 */
public final class KindLoaderFactory extends LoaderFactoryBase {
    public final int kind;

    public KindLoaderFactory(int kind) {
        super(new DataUrlLoader.StreamFactory());
        this.kind = kind;
    }

    public KindLoaderFactory(int kind, Resources resources) {
        super(new ResourceLoader.StreamFactory(resources));
        this.kind = kind;
    }

    public KindLoaderFactory(int kind, AssetManager assetManager) {
        super(new AssetUriLoader.FileDescriptorFactory(assetManager));
        this.kind = kind;
    }

    public KindLoaderFactory(int kind, ContentResolver contentResolver) {
        super(new UriLoader.FileDescriptorFactory(contentResolver));
        this.kind = kind;
    }
}
