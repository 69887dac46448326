package app.media;

import kotlin.coroutines.Continuation;

/** The continuation a suspend block resumes when it completes. */
public interface Completion extends Continuation<Object> {
}
