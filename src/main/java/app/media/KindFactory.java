package app.media;

import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;

/**
 * Kind 3 loads a String path as an AssetFileDescriptor, 4 as an InputStream, and 7 a URL as an
 * InputStream. Kinds 9 and 10 only tag a frame decoder's source and build no loader.
 */
public final class KindFactory extends LoaderFactoryBase {
    public final int kind;

    public KindFactory(int kind) {
        super(kind == 3 ? new StringLoader.AssetFileDescriptorFactory() : kind == 4 ? new StringLoader.StreamFactory() : kind == 7 ? new UrlLoader.StreamFactory() : null);
        this.kind = kind;
    }
}
