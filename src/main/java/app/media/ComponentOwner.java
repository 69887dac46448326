/*
 * Supplies a lifecycle, a saved-state registry and a view-model store for a component owned by a
 * Fragment. The LifecycleRegistry and SavedStateRegistryController are created lazily by
 * initialize, which getViewModelStore, getSavedStateRegistry and getLifecycle each call first, so
 * the RestoreTask runs once, after the controller is attached. View-model creation extras and the
 * default factory are built from the Fragment: its Application found through the context chain,
 * its default arguments and this object as registry owner.
 */
package app.media;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.lifecycle.LifecycleRegistry;

public final class ComponentOwner implements ViewModelOwner, StateOwner, ViewFinder {
    /**
     * Cached default factory; it is replaced whenever the fragment reports a factory different
     * from its own default.
     */
    public ViewModelFactory factory;
    public LifecycleRegistry lifecycleRegistry;
    public final Fragment owner;
    public SavedStateRegistryController savedStateController;
    public final ViewModelStore store;
    public final RestoreTask initializer;

    public ComponentOwner(Fragment fragment, ViewModelStore viewModelStore, RestoreTask restoreTask) {
        this.lifecycleRegistry = null;
        this.savedStateController = null;
        this.owner = fragment;
        this.store = viewModelStore;
        this.initializer = restoreTask;
    }

    /**
     * The null check on lifecycleRegistry makes repeated calls do nothing, so the restore task
     * runs at most once per instance.
     */
    public final void initialize() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
            this.savedStateController = new SavedStateRegistryController(this);
            // Order: registry, then controller, then attach, then the restore task.
            this.savedStateController.performAttach();
            this.initializer.run();
        }
    }

    @Override
    public final ParamMap getDefaultViewModelCreationExtras() {
        ParamMap paramMap;
        Fragment fragment = this.owner;
        Context context = fragment.requireContext().getApplicationContext();
        // Unwraps ContextWrapper layers until an Application is found; reaching a context that is
        // not a ContextWrapper ends the search with null, and then no application key is added.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                context = null;
                break;
            }
            if (context instanceof Application) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        Application application = (Application) context;
        paramMap = new ParamMap();
        if (application != null) {
            paramMap.put(CornerTreatment.applicationKey, application);
        }
        paramMap.put(Preconditions2.viewModelKey, fragment);
        paramMap.put(Preconditions2.registryOwnerKey, this);
        Bundle bundle = fragment.defaultArgs;
        if (bundle != null) {
            paramMap.put(Preconditions2.defaultArgsKey, bundle);
        }
        return paramMap;
    }

    /**
     * Converts the event by enum name, so each LifecycleEvent constant must share its name with a
     * Lifecycle.Event constant or valueOf throws IllegalArgumentException. Unlike the getters,
     * this does not call initialize, so the registry must already exist.
     */
    public final void handleLifecycleEvent(LifecycleEvent lifecycleEvent) {
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.valueOf(lifecycleEvent.name()));
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        initialize();
        return this.store;
    }

    @Override
    public final RegistryOwner getSavedStateRegistry() {
        initialize();
        SavedStateRegistryController registryController = this.savedStateController;
        return (RegistryOwner) registryController.savedStateRegistry;
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        initialize();
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        return lifecycleRegistry;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        Fragment fragment = this.owner;
        ViewModelFactory defaultProviderFactory = fragment.getDefaultViewModelProviderFactory();
        // When the fragment reports a factory different from its own default, that factory is
        // cached and returned. Otherwise a SavedStateViewModelFactory is built once and reused.
        boolean bool = defaultProviderFactory.equals(fragment.defaultProviderFactory);
        if (!bool) {
            this.factory = defaultProviderFactory;
            return defaultProviderFactory;
        }
        if (this.factory == null) {
            Context context = fragment.requireContext().getApplicationContext();
            while (true) {
                if (!(context instanceof ContextWrapper)) {
                    context = null;
                    break;
                }
                if (context instanceof Application) {
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            Application application = (Application) context;
            Bundle defaultArgs = fragment.defaultArgs;
            // application may be null here when no Application was found in the wrapper chain.
            this.factory = new SavedStateViewModelFactory(application, fragment, defaultArgs);
        }
        return this.factory;
    }
}
