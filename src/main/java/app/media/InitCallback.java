package app.media;

/** Told once the emoji registry has loaded, or failed to. */
public abstract class InitCallback {

    public void onInitialized() {
    }

    public void onFailed(Throwable throwable) {
    }
}
