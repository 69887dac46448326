/*
 * Routes clicks on the crop screen to CropImageActivity, with action choosing the behaviour.
 * Action 0 finishes through finishAndDisable, 1 starts the crop task, 2 opens an aspect-ratio
 * chooser, 3 rotates, and any other value toggles the horizontal flip.
 */
package app.media;

import android.view.View;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.CropImageActivity;

import java.util.ArrayList;

public final class CropClickListener implements View.OnClickListener {
    public final int action;
    public final CropImageActivity activity;

    public CropClickListener(CropImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CropImageActivity activity = this.activity;
        switch (action) {
            case 0: {
                int flags = CropImageActivity.DEFAULT_FLAGS;
                activity.finishAndDisable();
                return;
            }
            case 1:
                CropOverlay cropOverlay = activity.overlay;
                // Cropping starts only when the overlay exists, has no running animator and is not
                // showing its grid. The done button is made unclickable first, so further taps on
                // it do not launch another CropResultTask.
                if (cropOverlay != null && cropOverlay.animator == null && !cropOverlay.showGrid) {
                    View view1 = activity.doneButton;
                    view1.setClickable(false);
                    TaskRunner2.launch(activity, null, new CropResultTask(null, cropOverlay, activity), 3);
                    return;
                }
                return;
            case 2:
                int i = CropImageActivity.DEFAULT_FLAGS;
                // Labels and values pair by index, so choosing "16:9" at index 3 hands 1.77f to
                // the ActionDispatcher; the first label maps to 0.0f.
                ArrayList options = ListUtils.listOf(new String[]{activity.getString(R.string.normal), "1:1", "4:5", "16:9", "9:16",
                        "3:4", "4:3", "2:3", "3:2", "1:2", "2:1"});
                Float[] values = {0.0f, 1.0f, 0.8f, 1.77f, 0.5625f, 0.75f, 1.33f, 0.66f, 1.5f, 0.5f, 2.0f};
                ChoiceDialog dialog = new ChoiceDialog(activity, activity.getString(R.string.aspect_ratio), options, new ActionDispatcher(activity, 1, values));
                dialog.show();
                return;
            case 3:
                // Rotation advances in 90 degree steps and wraps, so 270 + 90 = 360 becomes 0. The
                // value therefore stays among 0, 90, 180 and 270 when it starts on one of them.
                int rotation = activity.rotation + 90;
                activity.rotation = rotation % 360;
                activity.updateAspectRatio();
                return;
            default:
                activity.flipped = !activity.flipped;
                activity.updateAspectRatio();
                return;
        }
    }
}
