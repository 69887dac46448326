package app.media;

import kotlin.jvm.functions.Function2;

/** The accumulating step of a context fold. */
public interface FoldOperation extends Function2<Object, Object, Object> {

    static FoldOperation of(Function2 function) {
        if (function instanceof FoldOperation) {
            return (FoldOperation) function;
        }
        return function::invoke;
    }
}
