package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class MergeProvider extends GraphProvider {
    public MergeProvider(Object input, int kind) {
        super(kind, input);
    }
}
