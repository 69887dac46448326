package app.media;

/**
 * The remaining roles of a merged helper: a grouping spec, a hasher, a decoder and a fetcher
 * factory, and layout change callbacks.
 */
public interface GroupFactory {
    GroupSpec createGroup();

    Object createHasher();

    Decoder createDecoder(int i, int i2);

    Fetcher createFetcher(FetchConfig config);

    void attach(AttachHost host);

    void onChanged(int i, int i2, int i3, boolean z);

    void onSizeChanged(int i, int i2, int i3, int i4);
}
