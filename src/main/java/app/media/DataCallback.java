package app.media;

/** Told when a data load has its data or has failed. */
public interface DataCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
