/*
 * Handles the results of two screens the slideshow editor opens, told apart by kind. A result that
 * is not OK, or that has no data, does nothing. Kind 0 reads the chosen FrameSpec list from extra
 * AB and passes it to a coroutine launched on the activity. Any other kind reads a Uri from extra
 * AA, writes it to the clip at currentIndex, resyncs the controller and refreshes the root
 * fragment's timeline.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.talribex.videoeditor.activity.SlideActivity;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Results for the slideshow editor. Kind 0: media chosen to add as a new slide. Kind 1: the crop
 * of the current slide, which from then on shows the cropped image.
 */
public final class SlideResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SlideActivity activity;
    public final int kind;

    public SlideResultCallback(SlideActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        SlideActivity activity = this.activity;
        if (this.kind == 0) {
            // A missing or empty list leaves the editor unchanged.
            ArrayList<FrameSpec> chosen = AndroidCompat.getParcelableArrayListCompat(data, "AB");
            if (chosen == null || chosen.isEmpty()) {
                return;
            }
            // SlideCompletionHandler adds the slide, checks it and refreshes the editor.
            ObjectsUtil.launch(activity, null, (Function2) (scope, completion) ->
                    new SlideCompletionHandler(activity, chosen).handle((CoroutineScope) scope, (Continuation) completion), 3);
            return;
        }
        // A crop result without a Uri leaves the current slide as it was.
        Uri cropped = (Uri) AndroidCompat.getParcelableExtraCompat(data, "AA", Uri.class);
        if (cropped == null) {
            return;
        }
        ((ClipItem) activity.timeline.clips2.get(activity.currentIndex)).uri = cropped;
        activity.syncController();
        // When there is no root fragment, only the controller is resynced.
        TimelineFragment fragment = activity.getRootFragment();
        if (fragment != null) {
            fragment.updateTimeline();
            fragment.attachActivity(activity);
        }
    }
}
