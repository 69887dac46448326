/*
 * Gives access to a view model store, its default factory, its creation extras and a saved-state
 * registry.
 */
package app.media;

public interface ViewModelOwner {
    ViewModelStore getViewModelStore();

    ViewModelFactory getDefaultViewModelProviderFactory();

    ParamMap getDefaultViewModelCreationExtras();

    RegistryOwner getSavedStateRegistry();
}
