package app.media;

/** Handles the ad service's requests: an ad intent to answer, and offline signals to upload. */
public interface AdListener {
    void handleAdRequest(Object adIntent);

    Object uploadOfflineSignals(Object database);
}
