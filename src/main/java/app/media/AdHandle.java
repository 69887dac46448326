package app.media;

/** An ad wrapped to pass across a binder interface. */
public final class AdHandle extends WrappedObject {

    public AdHandle(Object ad) {
        super(ad);
    }
}
