package app.media;

/**
 * Where a source's event comes from; listeners get it with each event.
 */
public interface OutputContext {
}
