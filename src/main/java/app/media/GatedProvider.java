package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class GatedProvider extends GraphProvider {
    public GatedProvider(Object input1, Object input2, Object input3, Object input4, Object input5, Object input6, int kind) {
        super(kind, input1, input2, input3, input4, input5, input6);
    }
}
