package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class TaggedFactory extends GraphProvider {
    public TaggedFactory(Object input, int kind) {
        super(kind, input);
    }
}
