/*
 * A coroutine body that grabs one video frame and hands it to the project activity. create copies
 * the captured time, retriever and callback into a fresh instance for each run, and invoke starts
 * that instance. invokeSuspend first rethrows any failed result it is resumed with, then fetches
 * the closest frame and returns whatever the callback's onFrame yields.
 */
package app.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FrameExtractor extends SuspendLambda implements Function2 {
    public final long timeUs;
    public final MediaMetadataRetriever retriever;
    public final ProjectActivity callback;

    public FrameExtractor(long timeUs, Continuation completion, ProjectActivity callback, MediaMetadataRetriever retriever) {
        super(2, completion);
        this.retriever = retriever;
        this.timeUs = timeUs;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new FrameExtractor(timeUs, completion, callback, retriever);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FrameExtractor) create((Continuation) p2, (KeyProvider) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        AdsUtils.rethrowIfError(o);

        // The stored value is scaled by 1000 because getFrameAtTime takes microseconds, so 250
        // becomes 250000 and callers pass milliseconds.
        long timeUs = this.timeUs * 1000L;
        Bitmap bm = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);

        return callback.onFrame(bm);
    }
}
