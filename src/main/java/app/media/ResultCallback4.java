/*
 * One class serves four ResultActivity callbacks, chosen by kind at construction. invoke takes the
 * pressed button and launches a ConversionStopJob on the activity's scope only for button 0.
 * onResult casts its value according to kind. run reads the timeline from the intent, then either
 * starts the view model directly in single mode or passes the timeline and the view model's type
 * to VideoConversionService, started as a foreground service.
 */
package app.media;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.talribex.videoeditor.activity.ResultActivity;
import com.talribex.videoeditor.services.VideoConversionService;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Callbacks of the result screen. kind 0: the exit prompt's buttons (0 stops the processing);
 * 1: a new progress percentage; 2: a new state; 3: the first layout, which starts the export of
 * the timeline the screen was opened with ("bvi").
 */
public final class ResultCallback4 implements ResultCallback, Invokable, Runnable {
    public final ResultActivity activity;
    public final int kind;

    public ResultCallback4(ResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (((Integer) value).intValue() == 0) {
            ConversionStopJob job = new ConversionStopJob(this.activity);
            TaskRunner2.launch(this.activity, null, (Function2) (scope, continuation) -> job.invoke((Continuation) continuation), 0);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void onResult(Object value) {
        switch (this.kind) {
            case 1:
                // Kind 1 expects a Float percentage for the progress view.
                this.activity.progressView.setProgress(((Float) value).floatValue());
                return;
            default:
                // Every kind other than 1 comes here, so the value must be an Integer state or the
                // cast fails.
                this.activity.showState(((Integer) value).intValue());
        }
    }

    @Override
    public final void run() {
        Timeline2 timeline = (Timeline2) DensityUtil.getParcelableExtraCompat(this.activity.getIntent(), "bvi", Timeline2.class);
        if (this.activity.viewModel.isSingleMode()) {
            this.activity.viewModel.start(this.activity.getApplicationContext(), timeline);
        } else {
            ContextCompat.startForegroundService(this.activity, new Intent(this.activity, VideoConversionService.class).putExtra("AA", timeline).putExtra("AB", this.activity.viewModel.type));
        }
    }
}
