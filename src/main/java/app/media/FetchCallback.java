package app.media;

/**
 * Hears how a data fetch ends: the raw data or failure, and the outcome reported with the key and
 * fetcher it came from. reschedule asks for another run on the loader's thread.
 */
public interface FetchCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);

    void onFetchFailed(CacheKey key, Exception e, Fetcher fetcher, Object dataSource);

    void onFetched(SourceKey key, Object data, Fetcher fetcher, Object dataSource, CacheKey originalKey);

    void reschedule(int reason);
}
