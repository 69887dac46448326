/*
 * Adapts Kotlin's suspend-lambda machinery to short-named subclasses: create routes through C, and
 * each resume runs a with the previous step's result.
 */
package V;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/**
 * A suspend lambda (kotlin.coroutines.jvm.internal.SuspendLambda) with create named C and
 * invokeSuspend named a.
 */
public abstract class DyB extends ContinuationImpl implements gko, SuspendFunction {
    public final int arity;

    public DyB(int arity, gko completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract gko C(gko completion, Object value);

    public abstract Object a(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // gko.of passes a gko (or null) through unchanged and wraps any other continuation, so C
        // always receives a gko.
        return C(gko.of(completion), value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return a(result);
    }
}
