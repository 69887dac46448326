package app.media;

/** The calls an ad loader answers across the binder. */
public interface AdLoaderCallback {
    void loadAd(AdRequestParcel request);

    void loadAds(AdRequestParcel request, int count);

    String getAdapterName();

    boolean isLoading();

    String getAdUnitId();
}
