package app.media;

/**
 * Loads the data of one resource; dataSource tells where the data came from, which decides whether
 * it is worth caching.
 */
public interface Fetcher {
    Object dataSource();
}
