package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class CoreProvider extends GraphProvider {
    public CoreProvider(Object input1, Object input2, Object input3, Object input4, Object input5, Object input6, Object input7, Object input8, Object input9) {
        super(0, input1, input2, input3, input4, input5, input6, input7, input8, input9);
    }
}
