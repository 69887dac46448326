package app.media;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineStatus {
    /** Returned by a suspending call that will resume later. */
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
