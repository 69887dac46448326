package app.media;

/** Told when the signals bundle could not be collected. */
public interface SignalCallback {
    void onError(Throwable cause);
}
