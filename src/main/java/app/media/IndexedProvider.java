package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class IndexedProvider extends GraphProvider {
    public IndexedProvider(int kind, Object input) {
        super(kind, input);
    }
}
