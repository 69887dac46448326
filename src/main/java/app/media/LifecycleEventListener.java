/*
 * A callback that receives a lifecycle event together with its owner.
 */
package app.media;

public interface LifecycleEventListener {
    void onEvent(LifecycleOwner owner, LifecycleEvent event);
}
