package app.media;

/**
 * A chunk of a stream header, told apart by its type.
 */
public interface TypedDescriptor {
    int getType();
}
