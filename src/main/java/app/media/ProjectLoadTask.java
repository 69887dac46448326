/*
 * Adapts the slideshow import to a two-argument coroutine function: each invoke builds a new
 * SlideVideoImporter for the stored activity and path, then returns what its create gives for the
 * scope and continuation passed in.
 */
package app.media;

import com.talribex.videoeditor.activity.SlideActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Opens the saved slideshow in the folder path: the coroutine body that runs SlideVideoImporter.
 */
public final class ProjectLoadTask implements Function2 {
    public final Continuation completion;
    public final SlideActivity activity;
    public final String path;

    public ProjectLoadTask(Continuation completion, SlideActivity activity, String path) {
        this.completion = completion;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new SlideVideoImporter(this.activity, this.path).create((CoroutineScope) scope, (Continuation) completion);
    }
}
