package app.media;

/** Holds the saved-state registry of an activity; registryOwner reaches it. */
public final class SavedStateHolder {
    public final RegistryOwner registryOwner;

    public SavedStateHolder(RegistryOwner registryOwner) {
        this.registryOwner = registryOwner;
    }
}
