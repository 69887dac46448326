package app.media;

import android.view.View;

import com.talribex.videoeditor.activity.SlideActivity;

/** The toolbar of the slideshow editor: 0 save (quality dialog), 1 back, 2 close the open panel. */
public final class SlideClickListener implements View.OnClickListener {
    public final int kind;
    public final SlideActivity activity;

    public SlideClickListener(SlideActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.showQualityDialog();
                return;
            case 1:
                this.activity.finishAndDisable();
                return;
            default:
                if (!this.activity.confirmSelection()) {
                    this.activity.goBack();
                }
                return;
        }
    }
}
