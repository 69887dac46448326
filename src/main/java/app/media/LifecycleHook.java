/*
 * Listener with start, stop and destroy callbacks, registered through LifecycleObserverRegistry.
 */
package app.media;

public interface LifecycleHook {
    void onDestroy();

    void onStart();

    void onStop();
}
