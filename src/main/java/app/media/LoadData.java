package app.media;

/**
 * What a DataLoader builds for one model: the key the loaded data is cached under and the fetcher
 * that loads it.
 */
public final class LoadData {
    public final SourceKey sourceKey;
    public final Fetcher fetcher;

    public LoadData(SourceKey sourceKey, Fetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
