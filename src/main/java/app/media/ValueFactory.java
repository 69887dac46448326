package app.media;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/** Makes a lazily created default; kind 10 is the default dispatcher. */
public final class ValueFactory implements Function0<Object> {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Dispatchers.getDefault();
    }
}
