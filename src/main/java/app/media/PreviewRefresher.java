package app.media;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs once a quality with enough free space is chosen: stops the preview and goes on to the
 * export (the ad step of EditorActionHandler, then the result screen).
 */
public final class PreviewRefresher extends SuspendLambda implements Function2 {
    public final VideoEditorActivity activity;

    public PreviewRefresher(VideoEditorActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new PreviewRefresher(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PreviewRefresher) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.activity.stopPlayback();
        new EditorActionHandler(this.activity, 3).invoke(Integer.valueOf(0));
        return Unit.INSTANCE;
    }
}
