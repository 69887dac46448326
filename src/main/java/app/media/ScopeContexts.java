package app.media;

import kotlin.coroutines.CoroutineContext;

public abstract class ScopeContexts {

    /** The context of a scope whose coroutines are children of job and run on dispatcher. */
    public static CoroutineParams createScope(CoroutineContext job, CoroutineContext dispatcher) {
        return CoroutineParams.of(job.plus(dispatcher));
    }
}
