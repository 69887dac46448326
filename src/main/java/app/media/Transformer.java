package app.media;

/**
 * Maps one value to another.
 */
public interface Transformer {
    Object apply(Object input);
}
