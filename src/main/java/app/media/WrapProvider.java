package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class WrapProvider extends GraphProvider {
    public WrapProvider(Object input) {
        super(0, input);
    }
}
