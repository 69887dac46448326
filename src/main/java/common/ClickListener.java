package common;

import android.view.View;

import app.media.CacheCopyTask;
import app.media.ObjectsUtil;

import com.talribex.videoeditor.activity.MediaChooserActivity;

/**
 * Clicks in the media chooser: kind 0 done (CacheCopyTask returns the selection, copying in the
 * items that are not local files), 1 back, 2 manage access.
 */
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
                    ObjectsUtil.launch(activity, null, new CacheCopyTask(activity, null), 3);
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
