package common;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;

import app.media.InsetsListener;
import app.media.InsetsSnapshot;
import app.media.WindowInsetsListener2;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.MediaChooserActivity;

import java.util.ArrayList;

/**
 * Callbacks of the media chooser. kind 0 and 1: results of the gallery and picker launchers
 * (a list of uris is returned as the selection); kind 2: window insets.
 */
public final class ActivityListener implements ActivityResultCallback, WindowInsetsListener2 {
    public final MediaChooserActivity activity;
    public final int kind;

    public ActivityListener(MediaChooserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (result instanceof ArrayList && !((ArrayList) result).isEmpty()) {
            this.activity.returnResult((ArrayList) result);
        } else if (this.kind == 1) {
            // The partial-access picker may have granted more media.
            this.activity.loadMedia(false);
        }
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        Insets bars = InsetsListener.systemBars(view, insets.toInsets());
        InsetsListener.padBars(this.activity.findViewById(R.id.toolbar), this.activity.rootLayout, bars);
        return insets;
    }
}
