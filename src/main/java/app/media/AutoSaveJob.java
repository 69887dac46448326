package app.media;

import com.talribex.videoeditor.activity.StoryStickerActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs after a sticker was saved under autoSave: the grant covers that one save and is used up,
 * and the first-use grant (flag "BB" of preferences "AB", read by HintPreferenceCoroutine) with it.
 */
public final class AutoSaveJob extends SuspendLambda implements Function2 {
    public final StoryStickerActivity activity;

    public AutoSaveJob(StoryStickerActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new AutoSaveJob(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdsUtils.rethrowIfError(result);
        this.activity.autoSave = false;
        this.activity.getSharedPreferences("AB", 0).edit().putBoolean("BB", false).apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((AutoSaveJob) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }
}
