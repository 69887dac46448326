package common;

import android.view.View;

import com.talribex.videoeditor.activity.MediaChooserActivity;

import java.util.ArrayList;

/** Clicks in the media chooser: kind 0 done (returns the selection), 1 back, 2 manage access. */
public final class ClickListener implements View.OnClickListener {
    public final MediaChooserActivity activity;
    public final int kind;

    public ClickListener(MediaChooserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MediaChooserActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (!activity.selectionAdapter.items.isEmpty()) {
                    activity.returnResult(new ArrayList(activity.selectionAdapter.items));
                }
                return;
            case 1:
                activity.finish();
                return;
            default:
                activity.requestMediaPermissions();
        }
    }
}
