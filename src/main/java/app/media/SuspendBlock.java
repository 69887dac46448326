package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/**
 * A suspend lambda (kotlin.coroutines.jvm.internal.SuspendLambda): create binds a fresh block to
 * its receiver and continuation, invokeSuspend runs the body.
 */
public abstract class SuspendBlock extends ContinuationImpl implements TaskContinuation, SuspendFunction {
    public final int arity;

    public SuspendBlock(int arity, TaskContinuation completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract TaskContinuation create(TaskContinuation completion, Object value);

    @Override
    public abstract Object invokeSuspend(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(TaskContinuation.of(completion), value);
    }
}
