package app.media;

/** Marks a handler that can be handed results as a consumer callback. */
public interface ConsumerCallback {
}
