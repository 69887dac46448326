package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class FactoryProvider extends GraphProvider {
    public FactoryProvider(Object input1, Object input2, Object input3, Object input4, Object input5) {
        super(0, input1, input2, input3, input4, input5);
    }

    public FactoryProvider(Object input1, Object input2, Object input3, Object input4, Object input5, int kind) {
        super(kind, input1, input2, input3, input4, input5);
    }
}
