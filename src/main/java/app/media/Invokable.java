package app.media;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback (kotlin.jvm.functions.Function1). Implementations name their method
 * either invoke or apply; each name reaches the other.
 */
public interface Invokable extends Function1<Object, Object> {

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return invoke(value);
    }
}
