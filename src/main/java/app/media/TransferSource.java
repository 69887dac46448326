package app.media;

/**
 * A source of data whose transfers can be observed.
 */
public interface TransferSource {
    void addListener(TransferObserver transferListener);
}
