/*
 * Adapts any Kotlin continuation to TaskContinuation through the of factory, so callers get one
 * type for resumptions.
 */
package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The continuation a suspend block resumes (kotlin.coroutines.Continuation). */
public interface TaskContinuation extends Continuation<Object> {

    static TaskContinuation of(Continuation completion) {
        // Null comes back as null, and a continuation that already is a TaskContinuation is
        // returned as is, so wrappers never nest.
        if (completion == null || completion instanceof TaskContinuation) {
            return (TaskContinuation) completion;
        }
        // Any other continuation gets a wrapper that passes context and results straight to
        // completion.
        return new TaskContinuation() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
