/*
 * Wraps one CoroutineParams as a scope and returns that same object both as its key and as its
 * coroutine context.
 */
package app.media;

import V.gkF;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope around a context. */
public final class ParamsScope implements gkF, LoaderScope {
    public final CoroutineParams context;

    public ParamsScope(CoroutineParams context) {
        this.context = context;
    }

    @Override
    public final CoroutineParams getKey() {
        return this.context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        // Prints in the usual CoroutineScope form.
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
