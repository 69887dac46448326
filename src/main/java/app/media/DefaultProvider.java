package app.media;

/**
 * Provides the session manager of each media item.
 */
public final class DefaultProvider {
}
