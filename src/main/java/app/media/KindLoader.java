package app.media;

import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UrlUriLoader;

/**
 * Kind 3 opens string paths as file descriptors, kind 7 web Uris as streams; kind 8 names the
 * asset-descriptor source of a frame decoder.
 */
public final class KindLoader extends LoaderFactoryBase {
    public final int kind;

    public KindLoader(int kind) {
        super(kind == 3 ? new StringLoader.FileDescriptorFactory() : kind == 7 ? new UrlUriLoader.StreamFactory() : null);
        this.kind = kind;
    }
}
