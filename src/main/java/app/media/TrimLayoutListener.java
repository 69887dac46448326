/*
 * A one-shot layout listener: on its first callback it unregisters itself from the trim activity's
 * video container and then has the crop fragment initialise its crop state from the activity, so
 * that setup runs once, after the container has been laid out.
 */
package app.media;

import android.view.View;

import com.talribex.videoeditor.activity.TrimActivity;

public final class TrimLayoutListener implements View.OnLayoutChangeListener {
    public final TrimActivity activity;
    public final CropFragment owner;

    public TrimLayoutListener(TrimActivity activity, CropFragment owner) {
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View activityContentView = this.activity.videoContainer;
        activityContentView.removeOnLayoutChangeListener(this);
        this.owner.initCropState(this.activity);
    }
}
