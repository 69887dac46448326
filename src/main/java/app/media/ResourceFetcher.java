package app.media;

/**
 * Loads one resource for a request: loadData delivers it to the callback, cleanup releases it,
 * cancel stops a load in progress, and getDataSource tells where the data came from.
 */
public interface ResourceFetcher {
    void loadData(FetchPriority priority, FetchCallback callback);

    void cleanup();

    void cancel();

    int getDataSource();
}
