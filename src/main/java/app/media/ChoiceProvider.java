package app.media;

/** A binding of the ads graph over its inputs; kind tells the bindings of this class apart. */
public final class ChoiceProvider extends GraphProvider {
    public ChoiceProvider(Object input1, Object input2, int kind) {
        super(kind, input1, input2);
    }
}
