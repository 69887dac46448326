package app.media;

/** Marks a handler that can be handed results as a consumer callback. */
public interface ConsumerCallback {
    /** Takes one result; a handler that takes none ignores it. */
    default void addItem(Object item) {
    }
}
