package app.media;

/** Marks a helper whose results may be kept in a cache. */
public interface Cacheable {
    Object createInstance();

    TagMap create(Class clazz);

    Reader open(int id, int trackType);
}
