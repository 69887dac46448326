/*
 * Background job that queries a media uri's duration through DbHelper and returns it as a boxed
 * Long. invoke builds a fresh copy bound to the given continuation and runs it at once.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

public final class FetchDurationJob extends SuspendBlock implements BiInvokable {

    public final Context context;
    public final Uri uri;

    public FetchDurationJob(final Context context, final Uri uri, final TaskContinuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final TaskContinuation create(final TaskContinuation completion, final Object value) {
        return new FetchDurationJob(context, uri, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // A failed earlier result is rethrown before the query runs.
        AdsUtils.rethrowIfError(result);
        final long dur = DbHelper.queryDuration(context, uri);
        return Long.valueOf(dur);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to KeyProvider, but create does not use it.
        return ((FetchDurationJob) create((TaskContinuation) p2, (KeyProvider) p1)).invokeSuspend(UnitValue.INSTANCE);
    }
}
