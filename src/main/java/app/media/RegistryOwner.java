/*
 * Wraps a SavedStateRegistry so callers can register state providers by key and request the legacy
 * saved-state handle step on the next recreation.
 */
package app.media;

import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.savedstate.SavedStateRegistry;

/** A saved-state registry as the view-model and saved-state helpers use it. */
public final class RegistryOwner {
    public final SavedStateRegistry registry;

    public RegistryOwner(SavedStateRegistry registry) {
        this.registry = registry;
    }

    public final void registerProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
        registry.registerSavedStateProvider(key, provider);
    }

    /**
     * Queues LegacySavedStateHandleController.OnRecreation to run when the owner is next
     * recreated.
     */
    public final void runOnRecreation() {
        registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
    }
}
