/*
 * Creates the androidx registry controller for an owner's lifecycle and wraps its registry in a
 * RegistryOwner; performAttach forwards to the controller.
 */
package app.media;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

/** The real SavedStateRegistryController for an owner, its registry kept in savedStateRegistry. */
public final class SavedStateRegistryController {
    public final androidx.savedstate.SavedStateRegistryController controller;
    public final RegistryOwner savedStateRegistry;

    public SavedStateRegistryController(LifecycleOwner owner) {
        // A one-element array lets the anonymous owner reach the controller it is passed to, which
        // does not exist yet.
        final androidx.savedstate.SavedStateRegistryController[] self = new androidx.savedstate.SavedStateRegistryController[1];
        self[0] = androidx.savedstate.SavedStateRegistryController.create(new SavedStateRegistryOwner() {
            @Override
            public Lifecycle getLifecycle() {
                return owner.getLifecycle();
            }

            @Override
            public SavedStateRegistry getSavedStateRegistry() {
                // Works only after self[0] is set; a call made during create would hit null.
                return self[0].getSavedStateRegistry();
            }
        });
        this.controller = self[0];
        this.savedStateRegistry = new RegistryOwner(controller.getSavedStateRegistry());
    }

    public final void performAttach() {
        controller.performAttach();
    }
}
