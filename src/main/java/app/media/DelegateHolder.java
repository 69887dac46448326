package app.media;

/**
 * Holds the ApplyAllFragment given at construction; the reference never changes.
 */
public final class DelegateHolder implements FragmentDelegate {

    public final ApplyAllFragment delegate;

    public DelegateHolder(ApplyAllFragment delegate) {
        this.delegate = delegate;
    }
}
