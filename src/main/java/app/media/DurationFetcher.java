/*
 * A Kotlin coroutine body that reads the duration of a media Uri for the host activity and
 * completes with it as a Long. invoke creates a fresh instance bound to the caller's continuation
 * and runs invokeSuspend at once. A failed resume result is rethrown before any lookup, and the
 * lookup itself runs inline without suspending.
 */
package app.media;

import android.net.Uri;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DurationFetcher extends SuspendLambda implements Function2 {
    public final VideoEditorActivity host;
    public final Uri uri;

    public DurationFetcher(VideoEditorActivity host, Uri uri, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new DurationFetcher(this.host, this.uri, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdsUtils.rethrowIfError(result);
        return new Long(DbHelper.getDuration(this.host, this.uri));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((DurationFetcher) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }
}
