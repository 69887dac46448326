/*
 * Dispatches the watermark screen's clicks by kind: it closes the screen, saves the watermark in a
 * coroutine, or opens a dialog to edit the watermark's text.
 */
package media;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.media.TextInputDialog;
import app.media.WatermarkHost;
import app.media.WatermarkSaveJob;
import app.media.WatermarkView;

import com.talribex.videoeditor.activity.WatermarkActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind 0: back, 1: create (saves the watermark with WatermarkSaveJob, which enables the button
 * again), 2: preview tapped, edits the watermark text.
 */
public final class WatermarkClickListener implements View.OnClickListener {
    public final WatermarkActivity activity;
    public final int kind;

    public WatermarkClickListener(WatermarkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                // The button is disabled before the job starts, so further taps cannot launch a
                // second save while one is running.
                activity.createButton.setEnabled(false);
                WatermarkSaveJob job = new WatermarkSaveJob(activity);
                // Runs in the activity's lifecycle scope, so the save is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> job.invoke(continuation));
                return;
            }
            // Any kind other than 0 and 1 lands here; the dialog starts from the preview's current
            // text and typeface.
            default: {
                WatermarkView previewView = activity.previewView;
                new TextInputDialog(activity, previewView.text, previewView.paint.getTypeface(), 0, new WatermarkHost(activity, 6)).show();
                return;
            }
        }
    }
}
