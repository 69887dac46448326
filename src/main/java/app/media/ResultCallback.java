package app.media;

/**
 * Single-method callback that is handed a Frame through onResult.
 */
public interface ResultCallback {
    void onResult(Frame frame);
}
