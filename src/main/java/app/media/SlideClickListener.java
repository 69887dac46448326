package app.media;

import android.view.View;

import com.talribex.videoeditor.activity.SlideActivity;

/** The toolbar of the slideshow and video editors: 0 save (quality dialog), 1 back, 2 close the open panel. */
public final class SlideClickListener implements View.OnClickListener {
    public final int kind;
    public final SlideActivity activity;

    public SlideClickListener(SlideActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        toolbarClick(this.activity, this.kind);
    }

    /** Shared with TrimClickListener, whose TrimActivity has the same toolbar. */
    public static void toolbarClick(VideoEditorActivity activity, int kind) {
        switch (kind) {
            case 0:
                activity.showQualityDialog();
                return;
            case 1:
                activity.finishAndDisable();
                return;
            default:
                if (!activity.confirmSelection()) {
                    activity.goBack();
                }
                return;
        }
    }
}
