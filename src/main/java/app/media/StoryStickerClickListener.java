package app.media;

import android.view.View;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.StoryStickerActivity;

/**
 * One listener class for several buttons. action 0 edits the sticker text, 1 saves the sticker,
 * and any other value leaves through the exit confirmation.
 */
public final class StoryStickerClickListener implements View.OnClickListener {
    public final int action;
    public final StoryStickerActivity activity;

    public StoryStickerClickListener(StoryStickerActivity storyStickerActivity, int action) {
        this.action = action;
        this.activity = storyStickerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                StoryStickerActivity stickerActivity = this.activity;
                stickerActivity.editSelectedText();
                return;
            }
            case 1: {
                StoryStickerActivity stickerActivity = this.activity;
                // The capture gets the selected item only when it is a ShadowStyle; any other
                // selection passes null.
                Overlay currentStyle = stickerActivity.getSelectedItem();
                ShadowStyle shadowStyle = currentStyle instanceof ShadowStyle ? (ShadowStyle) currentStyle : null;
                boolean saved = false;
                // Any exception from the capture counts as a failed save and leads to the error
                // toast.
                try {
                    saved = FontUtil.captureViewToFile(stickerActivity, stickerActivity.findTimelineView(stickerActivity.selectedId), shadowStyle);
                } catch (Exception ignored) {
                }
                if (!saved) {
                    ToastUtil.show(stickerActivity, stickerActivity.getString(R.string.error), true);
                    return;
                }
                // With autoSave on, the dialog is skipped and the sticker goes straight to
                // copyStickerToClipboard.
                if (!stickerActivity.autoSave) {
                    long now = TaskRunner2.now();
                    long lastTimestamp = IteratorUtil.lastTimestamp;
                    // Ask how to save unless the last timestamp lies within the past 300 units
                    if (now <= lastTimestamp || now - 300 >= lastTimestamp) {
                        // Reached when now is at or before lastTimestamp, or at least 300 past it.
                        // With lastTimestamp 1000, a now of 1100 skips the dialog, while 1300 or
                        // 900 shows it.
                        int[] colors = {-1118482, -1118482, -10879049};
                        // The three choices get the listed colors, the third is labelled with the
                        // watch-ads string, and StickerCallback with code 2 receives the choice.
                        new MessageDialog(stickerActivity, null, stickerActivity.getString(R.string.story_sticker_save_methods), new String[]{null, null, stickerActivity.getString(R.string.watch_ads)}, new StickerCallback(stickerActivity, 2), colors, null, 160).show();
                        return;
                    }
                }
                stickerActivity.copyStickerToClipboard();
                return;
            }
            default: {
                StoryStickerActivity stickerActivity = this.activity;
                stickerActivity.finishAndDisable();
                return;
            }
        }
    }
}
