package app.media;

/**
 * Loads a resource's data from its source for a decode job. activeRequest is the load now running;
 * data that is worth caching is parked in pendingData until the job runs again. originalKey is the
 * key the job was asked for.
 */
public final class SourceLoader {
    public final Helper helper;
    public final FetchCallback callback;
    public volatile LoadData activeRequest;
    public CacheKey originalKey;
    public Object pendingData;

    public SourceLoader(Helper helper, FetchCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    /** What the decode job was set up with: here, which fetched data is cached. */
    public static final class Helper {
        public final CachePolicy cachePolicy;

        public Helper(CachePolicy cachePolicy) {
            this.cachePolicy = cachePolicy;
        }
    }
}
