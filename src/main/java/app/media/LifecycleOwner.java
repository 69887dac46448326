/*
 * Anything that exposes a g object through getLifecycle.
 */
package app.media;

public interface LifecycleOwner {
    androidx.lifecycle.g getLifecycle();
}
