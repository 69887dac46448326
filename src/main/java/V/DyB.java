package V;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** kotlin.coroutines.jvm.internal.SuspendLambda with create named C and invokeSuspend named a. */
public abstract class DyB extends SuspendLambda implements gko {

    public DyB(int arity, gko completion) {
        super(arity, completion);
    }

    public abstract gko C(gko completion, Object value);

    public abstract Object a(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return C(gko.of(completion), value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return a(result);
    }
}
