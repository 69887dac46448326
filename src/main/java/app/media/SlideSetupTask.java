package app.media;

import android.content.Context;

import com.talribex.videoeditor.activity.SlideActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Starts a new slideshow from the chosen pictures: gives it a project folder, builds the editor
 * and saves the project once so it shows in the project list.
 */
public final class SlideSetupTask implements Function2 {
    public final SlideActivity activity;
    public final Context context;
    public final Continuation completion;

    public SlideSetupTask(SlideActivity activity, Context context, Continuation completion) {
        this.activity = activity;
        this.context = context;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SlideActivity activity = this.activity;
        if (activity.outputDir == null) {
            activity.createOutputDir(null);
        }
        activity.setupEditor();
        activity.saveProject(null, false);
        return Unit.INSTANCE;
    }
}
