package app.media;

/**
 * Holds the SlideSelector given at construction; the reference never changes.
 */
public final class DelegateHolder implements FragmentDelegate {

    public final SlideSelector delegate;

    public DelegateHolder(SlideSelector delegate) {
        this.delegate = delegate;
    }
}
