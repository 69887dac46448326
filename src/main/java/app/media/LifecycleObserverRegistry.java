/*
 * Adds and removes LifecycleHook listeners.
 */
package app.media;

public interface LifecycleObserverRegistry {
    void addListener(LifecycleHook lifecycleHook);

    void removeListener(LifecycleHook lifecycleHook);
}
