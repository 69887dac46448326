package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The frame of a suspended call. It runs in the context of the call that started it, completion.
 */
public abstract class ResumeFrame extends BaseContinuation {
    public final CoroutineContext context;

    public ResumeFrame(Continuation completion) {
        super(completion);
        this.context = completion != null ? completion.getContext() : null;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
