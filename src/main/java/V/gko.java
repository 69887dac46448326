/*
 * of adapts any Continuation to gko. Null and existing gko values pass through unchanged; any
 * other continuation gets a forwarding wrapper that shares its context and resumes it.
 */
package V;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.Continuation as the obfuscated lambdas name it. */
public interface gko extends Continuation<Object> {

    static gko of(Continuation completion) {
        if (completion == null || completion instanceof gko) {
            return (gko) completion;
        }
        return new gko() {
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
