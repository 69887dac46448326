package app.media;

/**
 * A decoded resource.
 */
public interface ResultFuture {
}
