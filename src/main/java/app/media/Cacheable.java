package app.media;

/** Marks a helper whose results may be kept in a cache. */
public interface Cacheable {
}
