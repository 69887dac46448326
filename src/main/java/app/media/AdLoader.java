package app.media;

import com.talribex.videoeditor.activity.StoryStickerActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads the ad shown before an editor action. The Mobile Ads SDK is not served, so no ad loads:
 * mode 8 (the sticker's "watch ad" save) gets no reward and the sticker is not saved; any other
 * mode goes on without an ad, leaving the editor with no ad time recorded (refreshState with true).
 */
public final class AdLoader extends SuspendLambda implements Function2 {
    public final EditorActivity activity;
    public final byte mode;

    public AdLoader(EditorActivity activity, byte mode, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new AdLoader(this.activity, this.mode, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdLoader) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.mode == 8) {
            VideoEventHelper.initVideoEvents((StoryStickerActivity) this.activity, false);
        } else {
            IteratorUtil.refreshState(this.activity, true);
        }
        return Unit.INSTANCE;
    }
}
