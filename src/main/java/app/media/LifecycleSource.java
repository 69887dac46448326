/*
 * Exposes readiness, a ViewModelStore and a RegistryOwner delegate together.
 */
package app.media;

public interface LifecycleSource {
    boolean isReady();

    androidx.lifecycle.ViewModelStore getStore();

    RegistryOwner getDelegate();
}
