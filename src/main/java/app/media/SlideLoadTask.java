package app.media;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Preloads clip index into the render thread's spare buffer off the render thread, so that
 * rotateFrames can swap it in without decoding.
 */
public final class SlideLoadTask extends SuspendLambda implements Function2 {
    public final RenderThread thread;
    public final int index;

    public SlideLoadTask(RenderThread thread, int index, Continuation completion) {
        super(2, completion);
        this.thread = thread;
        this.index = index;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SlideLoadTask(this.thread, this.index, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SlideLoadTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.thread.decodeFrame(this.index, this.thread.spareFrame);
        return Unit.INSTANCE;
    }
}
