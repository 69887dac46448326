package app.media;

/**
 * The transcoder for a resource that is already of the wanted class: it is returned unchanged.
 */
public final class BasicDecoder implements Decoder {
    @Override
    public final ResourceHolder copyBuffer(ResourceHolder resource, DecodeOptions options) {
        return resource;
    }
}
