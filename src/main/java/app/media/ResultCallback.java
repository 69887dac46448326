package app.media;

/**
 * Single-method callback that is handed a result through onResult.
 */
public interface ResultCallback {
    void onResult(Object frame);
}
