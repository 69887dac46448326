/*
 * Coroutine block that marks the editor's timeline as reversed and then refreshes the watermark.
 * invoke builds a fresh instance bound to the given continuation, runs invokeSuspend at once, and
 * returns Unit rather than that call's result.
 */
package app.media;

public final class EditorReadyContinuation extends SuspendBlock implements BinaryFunction {
    public final VideoEditorActivity editor;

    public EditorReadyContinuation(VideoEditorActivity videoEditorActivity, TaskContinuation continuation) {
        super(2, continuation);
        this.editor = videoEditorActivity;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        // Each run gets its own instance tied to the caller's continuation; the editor is shared.
        return new EditorReadyContinuation(this.editor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        EditorReadyContinuation continuation = (EditorReadyContinuation) create((TaskContinuation) obj2, scope);
        kotlin.Unit unit = UnitValue.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before the editor is touched.
        AdsUtils.rethrowIfError(obj);
        // Set before updateWatermark runs.
        this.editor.getTimeline().reversed = true;
        this.editor.updateWatermark();
        return UnitValue.INSTANCE;
    }
}
