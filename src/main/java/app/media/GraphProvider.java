package app.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A binding of the ads graph: it gives the objects of its inputs, in order, each input that is a
 * provider asked for its object on every call.
 */
public abstract class GraphProvider implements BaseProvider {
    public final int kind;
    public final Object[] inputs;

    public GraphProvider(int kind, Object... inputs) {
        this.kind = kind;
        this.inputs = inputs;
    }

    @Override
    public Object get() {
        ArrayList values = new ArrayList(inputs.length);
        for (Object input : inputs) {
            values.add(input instanceof Provider ? ((Provider) input).get() : input);
        }
        return Collections.unmodifiableList(values);
    }
}
