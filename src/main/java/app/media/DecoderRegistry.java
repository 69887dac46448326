/*
 * Extends the Glide Registry with renamed pass-through methods that add decoders, encoders,
 * loaders, rewinders and transcoders, each forwarding to the matching append or register overload.
 * It also keeps its own header-parser list, which callers read as a copy.
 */
package app.media;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.ArrayList;

/**
 * The image library's registry, filled through these names; header parsers are kept in
 * headerParsers and handed to the registry as they are read.
 */
public final class DecoderRegistry extends Registry {
    /**
     * Its own lock guards items, so readers and writers must both synchronize on it.
     */
    public final HeaderParserList headerParsers = new HeaderParserList();

    public final ArrayList getHeaderParsers() {
        // Copying under the lock lets callers iterate the result without holding the lock while
        // parsers are added.
        ArrayList parsers;
        synchronized (headerParsers) {
            parsers = new ArrayList(headerParsers.items);
        }
        return parsers;
    }

    public final void appendDecoder(String bucket, Class dataClass, Class resourceClass, ResourceDecoder decoder) {
        // bucket names a decoder group; append places the decoder after those already in it, so
        // earlier ones are tried first.
        append(bucket, dataClass, resourceClass, decoder);
    }

    public final void appendEncoder(Class dataClass, Encoder encoder) {
        append(dataClass, encoder);
    }

    public final void appendResourceEncoder(Class resourceClass, ResourceEncoder encoder) {
        // The casts fit append's generic signature; resourceClass and encoder must share one
        // resource type.
        this.<Object>append((Class<Object>) resourceClass, (ResourceEncoder<Object>) encoder);
    }

    public final void appendLoader(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        append(modelClass, dataClass, factory);
    }

    public final void registerRewinder(DataRewinder.Factory factory) {
        register(factory);
    }

    public final void registerTranscoder(Class resourceClass, Class transcodeClass, ResourceTranscoder transcoder) {
        register(resourceClass, transcodeClass, transcoder);
    }
}
