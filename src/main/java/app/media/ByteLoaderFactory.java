package app.media;

import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ByteBufferFileLoader;

/**
 * Kind 16 reads bytes as a buffer, kind 17 as a stream, kind 18 maps a file into a buffer.
 */
public final class ByteLoaderFactory extends LoaderFactoryBase {
    public ByteLoaderFactory(int kind) {
        super(kind == 16 ? new ByteArrayLoader.ByteBufferFactory() : kind == 17 ? new ByteArrayLoader.StreamFactory() : new ByteBufferFileLoader.Factory());
    }
}
