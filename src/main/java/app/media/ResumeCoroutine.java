package app.media;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The block that keeps a trim dialog's clock and thumb in step with playback (ProgressPoller). */
public final class ResumeCoroutine implements Function2<Object, Object, Object> {
    public final TrimDialog dialog;

    public ResumeCoroutine(TrimDialog dialog, Continuation completion) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new ProgressPoller(this.dialog).poll((CoroutineScope) scope, (Continuation) completion);
    }
}
