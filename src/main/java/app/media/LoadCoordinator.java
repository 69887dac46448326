package app.media;

/**
 * Coordinates requests that load into the same target, such as a thumbnail and the full image.
 */
public interface LoadCoordinator {
    LoadCoordinator getRoot();

    boolean canSetImage(LoadRequest request);

    boolean canNotifyStatusChanged(LoadRequest request);

    boolean canNotifyCleared(LoadRequest request);

    boolean isResourceSet();

    void onRequestSuccess(LoadRequest request);

    void onRequestFailed(LoadRequest request);
}
