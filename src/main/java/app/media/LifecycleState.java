/*
 * Lifecycle states ordered lowest to highest. isAtLeast compares declaration order, so
 * STARTED.isAtLeast(CREATED) is true.
 */
package app.media;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public final boolean isAtLeast(LifecycleState state) {
        return compareTo(state) >= 0;
    }
}
