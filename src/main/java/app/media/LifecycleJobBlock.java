/*
 * Coroutine body that ties a LifecycleCoroutineScopeImpl to its lifecycle. It registers the scope
 * as an observer, or cancels the current job when the lifecycle can no longer be observed. invoke
 * builds a fresh copy through create, carrying the KeyProvider receiver, and runs invokeSuspend at
 * once with Unit, so the block never suspends.
 */
package app.media;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LifecycleJobBlock extends SuspendLambda implements Function2 {
    public Object receiver;
    public final LifecycleCoroutineScopeImpl lifecycleScope;

    /**
     * Arity 2 matches Function2: the receiver scope plus the completion.
     */
    public LifecycleJobBlock(LifecycleCoroutineScopeImpl lifecycleScope, Continuation completion) {
        super(2, completion);
        this.lifecycleScope = lifecycleScope;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        LifecycleJobBlock lifecycleJobBlock = new LifecycleJobBlock(this.lifecycleScope, completion);
        lifecycleJobBlock.receiver = value;
        return lifecycleJobBlock;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure delivered as the resume result is rethrown before the lifecycle is touched.
        AdsUtils.rethrowIfError(result);
        KeyProvider scope = (KeyProvider) this.receiver;
        LifecycleCoroutineScopeImpl scopeImpl = this.lifecycleScope;
        androidx.lifecycle.Lifecycle lifecycle = scopeImpl.getLifecycle$lifecycle_common();
        // Observe the lifecycle once it is initialized, otherwise cancel the job
        if (lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
            lifecycle.addObserver(scopeImpl);
        } else {
            AppUtils2.cancelCurrentJob(scope.getKey(), null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        KeyProvider keyProvider = (KeyProvider) scope;
        LifecycleJobBlock lifecycleJobBlock = (LifecycleJobBlock) create((Continuation) completion, keyProvider);
        Unit unit = Unit.INSTANCE;
        lifecycleJobBlock.invokeSuspend(unit);
        return unit;
    }
}
