package app.media;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.StreamEncoder;

import java.io.File;

/**
 * Kind 19 writes streams to the cache; kind 7 loads resource ids as drawables, kind 17 turns
 * resource ids into Uris and kind 3 opens asset Uris as streams. Kind 23 holds the comments of a
 * Vorbis comment header.
 */
public final class KindDelegate extends LoaderFactoryBase implements Encoder {
    public final int kind;
    public final Encoder encoder;
    public String[] comments;

    public KindDelegate(int kind, ByteArrayPool arrayPool) {
        super(null);
        this.kind = kind;
        this.encoder = new StreamEncoder(arrayPool);
    }

    public KindDelegate(int kind, Context context) {
        super(DirectResourceLoader.drawableFactory(context));
        this.kind = kind;
        this.encoder = null;
    }

    public KindDelegate(int kind, Resources resources) {
        super(new ResourceLoader.UriFactory(resources));
        this.kind = kind;
        this.encoder = null;
    }

    public KindDelegate(int kind, AssetManager assetManager) {
        super(new AssetUriLoader.StreamFactory(assetManager));
        this.kind = kind;
        this.encoder = null;
    }

    public KindDelegate(int kind, String[] comments) {
        super(null);
        this.kind = kind;
        this.encoder = null;
        this.comments = comments;
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        return encoder.encode(data, file, options);
    }
}
