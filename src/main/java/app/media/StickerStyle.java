/*
 * A dispatcher that forwards both dispatch and isDispatchNeeded to a target dispatcher, so
 * coroutines run exactly as they would on the target. DEFAULT targets Dispatchers.Default.
 */
package app.media;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * A coroutine dispatcher that hands its work to one of the library's dispatchers.
 */
public class StickerStyle extends CoroutineDispatcher {
    public static final StickerStyle DEFAULT = new StickerStyle(Dispatchers.getDefault());

    public final CoroutineDispatcher target;

    public StickerStyle(CoroutineDispatcher target) {
        this.target = target;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.target.dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // Delegating this check too lets the target decide when work can run in place without
        // being dispatched.
        return this.target.isDispatchNeeded(context);
    }
}
