package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class ValueBinding extends GraphProvider {
    public ValueBinding(Object input1, Object input2, Object input3, int kind) {
        super(kind, input1, input2, input3);
    }
}
