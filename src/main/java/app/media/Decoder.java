package app.media;

import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a decoded resource into another resource, such as an animated image into its bytes.
 */
public interface Decoder {
    Resource copyBuffer(Resource resource, DecodeOptions options);
}
