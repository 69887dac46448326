package app.media;

import kotlin.jvm.functions.Function2;

/** A two-argument function, as a context fold takes it. */
public interface PairFunction extends Function2<Object, Object, Object> {

    static PairFunction of(Function2 function) {
        if (function instanceof PairFunction) {
            return (PairFunction) function;
        }
        return function::invoke;
    }
}
