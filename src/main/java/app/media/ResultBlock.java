package app.media;

import com.talribex.videoeditor.activity.ResultActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs after a finished edit or slideshow export and would ask the app store, through the
 * controller's requestHandler, for an in-app review. The store's review service is not part of
 * this build: this stand-in asks nothing and shows nothing.
 */
public final class ResultBlock extends SuspendLambda implements Function2 {
    public final ResultActivity activity;

    public ResultBlock(ResultActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ResultBlock(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResultBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
