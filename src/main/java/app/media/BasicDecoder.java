package app.media;

import com.bumptech.glide.load.engine.Resource;

/**
 * The transcoder for a resource that is already of the wanted class: it is returned unchanged.
 */
public final class BasicDecoder implements Decoder {
    @Override
    public final Resource copyBuffer(Resource resource, DecodeOptions options) {
        return resource;
    }
}
