package common;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.core.graphics.Insets;

import app.media.ActivityResult;
import app.media.Callback;
import app.media.DensityUtil;
import app.media.FrameSpec;
import app.media.InsetsListener;
import app.media.InsetsSnapshot;
import app.media.ListUtils;
import app.media.WindowInsetsListener2;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.MediaChooserActivity;

/**
 * Callbacks of the media chooser. kind 0: result of the crop screen (the cropped image's uri under
 * "AA" is returned as the selection); kind 1: result of the partial-access picker; kind 2: window
 * insets.
 */
public final class ActivityListener implements Callback, WindowInsetsListener2 {
    public final MediaChooserActivity activity;
    public final int kind;

    public ActivityListener(MediaChooserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        if (this.kind == 1) {
            // The partial-access picker may have granted more media.
            this.activity.loadMedia(false);
            return;
        }
        if (activityResult.resultCode != Activity.RESULT_OK || activityResult.data == null) {
            return;
        }
        Uri uri = (Uri) DensityUtil.getParcelableExtraCompat(activityResult.data, "AA", Uri.class);
        if (uri != null) {
            this.activity.returnResult(ListUtils.listOf(new FrameSpec[]{new FrameSpec(uri, false)}));
        }
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        Insets bars = InsetsListener.systemBars(view, insets.toInsets());
        InsetsListener.padBars(this.activity.findViewById(R.id.toolbar), this.activity.rootLayout, bars);
        return insets;
    }
}
