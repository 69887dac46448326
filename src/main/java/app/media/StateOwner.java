/*
 * Extends LifecycleOwner without adding members, so implementers only provide getLifecycle.
 */
package app.media;

public interface StateOwner extends androidx.lifecycle.LifecycleOwner {
}
