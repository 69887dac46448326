package app.media;

import kotlin.coroutines.CoroutineContext;

/** Joins contexts; an element of the right side replaces the left side's element of its key. */
public final class Clock {

    public static final CoroutineParams combine(CoroutineParams context, CoroutineParams other) {
        return CoroutineParams.of(CoroutineContext.DefaultImpls.plus(context, other));
    }

    public static final CoroutineParams scopeOf(CoroutineParams job, CoroutineParams context) {
        return job.plus(context);
    }
}
