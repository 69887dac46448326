package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class CompositeProvider extends GraphProvider {
    public CompositeProvider(Object input1, Object input2, Object input3, Object input4, Object input5, Object input6, Object input7, Object input8, Object input9, Object input10) {
        super(0, input1, input2, input3, input4, input5, input6, input7, input8, input9, input10);
    }
}
