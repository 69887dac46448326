package app.media;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The steps folded over a context's elements when a child context is built. Kind 0 asks whether
 * any element must be copied for a child; the other kinds add each element to the result.
 * No element in this app needs copying, so kind 0 keeps its start value and the other kinds add
 * every element unchanged.
 */
public final class FoldStep extends Lambda implements Function2 {
    public static final FoldStep ANY_MATCH = new FoldStep(2, 0);
    public static final FoldStep TRANSFORM = new FoldStep(2, 1);

    public final int kind;

    public FoldStep(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result, Object element) {
        switch (this.kind) {
            case 0:
                return result;
            default:
                return CoroutineParams.of(((CoroutineContext) result).plus((CoroutineContext) element));
        }
    }
}
