package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class RegistryMap extends GraphProvider {
    public RegistryMap(Object input) {
        super(0, input);
    }
}
