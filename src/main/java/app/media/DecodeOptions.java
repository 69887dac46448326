/*
 * An empty options type that Decoder.copyBuffer takes; it has no fields.
 */
package app.media;

public class DecodeOptions {
}
