package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class FilterProvider extends GraphProvider {
    public FilterProvider(Object input1, Object input2, Object input3, Object input4) {
        super(0, input1, input2, input3, input4);
    }
}
