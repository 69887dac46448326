package app.media;

import kotlin.coroutines.Continuation;

/** A suspended computation that is resumed with a result (a continuation). */
public interface Resumable extends Continuation {
    void resumeWith(Object result);
}
