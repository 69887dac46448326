package app.media;

/**
 * Turns a decoded resource into another resource, such as an animated image into its bytes.
 */
public interface Decoder {
    ResourceHolder copyBuffer(ResourceHolder resource, DecodeOptions options);
}
