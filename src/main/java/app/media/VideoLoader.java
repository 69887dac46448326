/*
 * A coroutine body written as a state machine: label records where to continue. invoke runs a
 * fresh copy from state 0, which starts the copy on the IO dispatcher and may suspend; the
 * coroutine machinery later resumes it in state 1 with the copy's result, and both paths then
 * share the loading step.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Imports a picked audio file: copies it into the editor's folder on the IO dispatcher, then makes
 * the copy the editor's audio over its whole length. A failed copy changes nothing.
 */
public final class VideoLoader extends SuspendBlock implements BinaryFunction {
    public final VideoEditorActivity editor;
    public final Context context;
    public final Uri uri;
    public int label;

    public VideoLoader(VideoEditorActivity videoEditorActivity, TaskContinuation continuation, Context context, Uri uri) {
        super(2, continuation);
        this.editor = videoEditorActivity;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        return new VideoLoader(this.editor, continuation, this.context, this.uri);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create binds a new instance to the given continuation, so each invoke is an independent
        // run starting at label 0.
        return ((VideoLoader) create((TaskContinuation) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object file;
        switch (this.label) {
            case 0:
                AdsUtils.rethrowIfError(obj);
                // label is set before the call so that, if withContext suspends, the later resume
                // enters case 1.
                this.label = 1;
                file = BuildersKt.withContext(Dispatchers.getIO(), new UriCopyContinuation(this.editor, null, this.context, this.uri), this);
                if (file == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    // Returning the suspension marker tells the caller this coroutine will resume
                    // later with the result.
                    return file;
                }
                break;
            case 1:
                AdsUtils.rethrowIfError(obj);
                // On resume, obj carries withContext's result: the copied File or null.
                file = obj;
                break;
            default:
                // Any other label means the body was resumed without a matching suspension.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (file == null) {
            return UnitValue.INSTANCE;
        }
        Uri copy = Uri.fromFile((File) file);
        // The duration is read from the copy, not the picked uri, and is cast to int because
        // loadVideo takes an int.
        long durationMs = DbHelper.queryDuration(this.context, copy);
        VideoEditorActivity.loadVideo(this.editor, copy, 0.0f, 0.0f, (int) durationMs);
        return UnitValue.INSTANCE;
    }
}
