package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class BindingTransformer extends GraphProvider {
    public BindingTransformer(Object input1, Object input2) {
        super(0, input1, input2);
    }

    public BindingTransformer(Object input, int kind) {
        super(kind, input);
    }
}
