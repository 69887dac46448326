/*
 * Kotlin's coroutine machinery calls the two-argument create(value, completion). This class
 * reorders those arguments into the abstract create that subclasses implement.
 */
package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/**
 * A suspend lambda (kotlin.coroutines.jvm.internal.SuspendLambda) whose create takes the
 * completion first.
 */
public abstract class SuspendLambda extends ContinuationImpl implements SuspendFunction {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Continuation create(Continuation completion, Object value);

    /**
     * Only swaps the argument order; nothing else runs before the subclass's create.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
