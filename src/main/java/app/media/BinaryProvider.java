package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class BinaryProvider extends GraphProvider {
    public BinaryProvider(Object input1, Object input2, Object input3) {
        super(0, input1, input2, input3);
    }

    public BinaryProvider(Object input1, Object input2, Object input3, int kind) {
        super(kind, input1, input2, input3);
    }
}
