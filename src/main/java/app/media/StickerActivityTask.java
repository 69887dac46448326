package app.media;

import com.talribex.videoeditor.activity.StoryStickerActivity;

/**
 * Runs on a StoryStickerActivity once it is resumed. Kind 4 follows the saved-sticker count (11 to
 * 21) and would ask the app store for an in-app review. The store's review service is not part of
 * this build: this stand-in asks nothing and shows nothing.
 */
public final class StickerActivityTask implements Runnable {
    public final int kind;
    public final StoryStickerActivity activity;

    public StickerActivityTask(int kind, StoryStickerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
    }
}
