package app.media;

import com.talribex.videoeditor.activity.StoryStickerActivity;

public abstract class VideoEventHelper {

    /**
     * The end of the video offered before saving a story sticker. When it counts as watched, the
     * time is recorded, so saves in the next 300 seconds do not ask again, and the sticker is
     * copied.
     */
    public static void initVideoEvents(StoryStickerActivity activity, boolean watched) {
        if (!watched) {
            return;
        }
        IteratorUtil.lastTimestamp = TaskRunner2.now();
        activity.copyStickerToClipboard();
    }
}
