package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class ProviderFactory extends GraphProvider {
    public ProviderFactory(Object input, int kind) {
        super(kind, input);
    }
}
