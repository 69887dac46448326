package app.media;

/** The one-element set that a SetBuilder builds. */
public final class SingletonSet extends SingletonImmutableSet {
    public SingletonSet(Object element) {
        super(element);
    }
}
