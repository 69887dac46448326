package V;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ResourceLoader;

import app.media.ZIB;

/**
 * Model loader over a resource id (through a Uri loader) or an asset Uri.
 */
public final class uZ implements Zkx {
    public final ModelLoader loader;

    public uZ(Resources resources, ModelLoader uriLoader) {
        this.loader = new ResourceLoader(resources, uriLoader);
    }

    public uZ(AssetManager assetManager, int kind, AssetUriLoader.AssetFetcherFactory factory) {
        this.loader = new AssetUriLoader(assetManager, factory);
    }

    /** The opener decodes drawables by resource id, as the library's own drawable factory does. */
    public uZ(Context context, ZIB opener) {
        this.loader = DirectResourceLoader.drawableFactory(context).build(null);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        return loader.buildLoadData(model, width, height, options);
    }

    @Override
    public final boolean handles(Object model) {
        return loader.handles(model);
    }
}
