package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class BoxProvider extends GraphProvider {
    public BoxProvider(Object input, int kind) {
        super(kind, input);
    }
}
