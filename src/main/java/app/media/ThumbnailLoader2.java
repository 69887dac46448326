/*
 * Coroutine body that loads seven square thumbnails of the picker's video through Glide, one after
 * another. Each thumbnail uses a different transformation, and index 0 uses none. The result is a
 * seven-entry list whose index matches the style, with null for any load that failed. Every future
 * is also recorded in the dialog's pendingLoads. C copies the block for a new scope, while m and
 * invokeSuspend run it directly.
 */
package app.media;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import kotlin.Unit;
import V.DyB;
import V.gko;
import V.gmj;
import V.qmr;

public final class ThumbnailLoader2 extends DyB implements qmr {
    public final FramePickerDialog targets;
    public Object scope;

    public ThumbnailLoader2(FramePickerDialog state, gko continuation) {
        super(2, continuation);
        this.targets = state;
    }

    @Override
    public final gko C(gko continuation, Object scope) {
        ThumbnailLoader2 result = new ThumbnailLoader2(targets, continuation);
        result.scope = scope;
        return result;
    }

    @Override
    public final Object a(Object obj) {
        FramePickerDialog state = targets;
        AdsUtils.rethrowIfError(obj);
        gmj scope = (gmj) this.scope;
        // Capacity 7 matches the loop, so entry i is always the thumbnail for style i.
        ArrayList results = new ArrayList(7);
        for (int i = 0; i < 7; i++) {
            // This call sits outside the try, so anything it throws ends the whole loop instead of
            // becoming a null entry.
            AppUtils2.throwIfCancelled(scope.t());
            try {
                VideoEditorActivity activity = state.lifecycleOwner;
                TypedRequestBuilder options = (TypedRequestBuilder) ((TypedRequestBuilder) com.bumptech.glide.g.q(activity).q(activity).t(Drawable.class).gg(state.videoUri)
                        .V()).D(CenterCropOption.DEFAULT);
                // Both request dimensions use the same pixel value converted from thumbSize in dp,
                // which gives a square thumbnail.
                int sizePx = AndroidCompat.dpToPxInt(state.thumbSize);
                TypedRequestBuilder request = (TypedRequestBuilder) options.B(sizePx, sizePx);
                // Cases 2 and 3, and cases 5 and 6, differ only in their fraction, 0.14 versus
                // 0.28.
                switch (i) {
                    case 1:
                        request.I(new FrameTransformation(), true);
                        break;
                    case 2:
                        request.I(new PercentRoundedCorners(0.14f), true);
                        break;
                    case 3:
                        request.I(new PercentRoundedCorners(0.28f), true);
                        break;
                    case 4:
                        request.I(new AlternateFrameTransformation(), true);
                        break;
                    case 5:
                        request.I(new FractionCropTransformation(0.14f), true);
                        break;
                    case 6:
                        request.I(new FractionCropTransformation(0.28f), true);
                        break;
                    default:
                        break;
                }
                FrameFuture future = request.gZ(Integer.MIN_VALUE, Integer.MIN_VALUE);
                // The future is added before the blocking get, so pendingLoads already holds it
                // while the load is running.
                state.pendingLoads.add(future);
                // get() blocks until the load finishes; any exception stores null in place, so the
                // list stays seven long.
                results.add(future.get());
            } catch (Exception e) {
                results.add(null);
            }
        }
        return results;
    }

    /** Runs the loads at once in the caller's coroutine scope. */
    public final Object invokeSuspend(kotlinx.coroutines.CoroutineScope scope) {
        // Wraps the caller's coroutine context as the scope that a() reads for its cancellation
        // checks.
        this.scope = (gmj) () -> CoroutineParams.of(scope.getCoroutineContext());
        return a(Unit.INSTANCE);
    }

    @Override
    public final Object m(Object scope, Object continuation) {
        gmj scope2 = (gmj) scope;
        // Each call builds a fresh instance through C, so the scope field of this object is left
        // untouched.
        return ((ThumbnailLoader2) C((gko) continuation, scope2)).a(Unit.INSTANCE);
    }
}
