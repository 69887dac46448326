/*
 * A coroutine body that receives the result screen's activity, a weak reference to it and the ad
 * card view. create copies these into a fresh instance for each start, and invoke runs that
 * instance at once with Unit. invokeSuspend first rethrows a failed resume result, then hides the
 * card and completes with Unit.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;

import com.talribex.videoeditor.activity.ResultActivity;

import java.lang.ref.WeakReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads the native ad card shown under the export progress. The Mobile Ads SDK is not served, so
 * no ad loads and the card stays hidden.
 */
public final class ResultAdsInit extends SuspendLambda implements Function2 {
    public final ResultActivity activity;
    public final WeakReference activityRef;
    public final ViewGroup card;

    public ResultAdsInit(ResultActivity activity, WeakReference activityRef, ViewGroup card, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.activityRef = activityRef;
        this.card = card;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ResultAdsInit(this.activity, this.activityRef, this.card, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResultAdsInit) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The weak reference returns null once the activity is collected, so a closed screen's
        // views are left alone.
        if (this.activityRef.get() != null && this.card != null) {
            this.card.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
