package app.media;

import android.content.Context;

/**
 * An overlay on the video: the ChildContainer that moves, scales and turns its one child.
 */
public class StickerView extends ChildContainer {
    /**
     * Told the overlay's fraction of its time while it shows: the start one up to the middle, the
     * end one after it.
     */
    public FractionListener startListener;
    public FractionListener endListener;

    public StickerView(Context context) {
        super(context);
    }
}
