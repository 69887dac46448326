/*
 * The body of a two-argument suspend lambda. create makes a fresh copy for the same activity,
 * invoke starts that copy, and invokeSuspend does all the work in a single step before returning
 * Unit.
 */
package app.media;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Leaves the editor for the export: saves the project, then opens the result screen with it. */
public final class LoadTask extends SuspendLambda implements Function2 {
    public final VideoEditorActivity activity;

    public LoadTask(VideoEditorActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new LoadTask(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is passed only as create's value argument, which create ignores.
        return ((LoadTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with, before any work starts.
        ResultKt.throwOnFailure(result);
        this.activity.saveProject(null, false);
        EditorUtils.openResult(this.activity);
        return Unit.INSTANCE;
    }
}
