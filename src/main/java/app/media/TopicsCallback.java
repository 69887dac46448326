/*
 * Bridges the platform OutcomeReceiver callback to a coroutine continuation: a response resumes it
 * with the value, and an error resumes it with a failure holding the exception.
 */
package app.media;

import android.adservices.topics.GetTopicsResponse;
import android.os.OutcomeReceiver;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/** Resumes a suspended Topics API call with its response or its error. */
public final class TopicsCallback implements OutcomeReceiver<GetTopicsResponse, Exception> {
    public final CancellableContinuation continuation;

    public TopicsCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onResult(GetTopicsResponse result) {
        this.continuation.resumeWith(result);
    }

    @Override
    public final void onError(Exception error) {
        // createFailure wraps the exception as a Result failure, so resumeWith rethrows it in the
        // suspended caller.
        this.continuation.resumeWith(ResultKt.createFailure(error));
    }
}
