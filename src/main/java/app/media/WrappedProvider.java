package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class WrappedProvider extends GraphProvider {
    public WrappedProvider(Object input1, Object input2, Object input3, Object input4, int kind) {
        super(kind, input1, input2, input3, input4);
    }
}
