package app.media;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A dispatcher that hands its work to one of the library's dispatchers. */
public class Dispatcher extends CoroutineDispatcher implements CoroutineParams {
    public final CoroutineDispatcher target;

    public Dispatcher(CoroutineDispatcher target) {
        this.target = target;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.target.dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return this.target.isDispatchNeeded(context);
    }

    @Override
    public String toString() {
        return this.target.toString();
    }
}
