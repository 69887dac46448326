package app.media;

import android.graphics.RectF;

/** One item bar of the playback slider: item id, the bar's rectangle (also bounds) and colour. */
public final class Segment {
    public final int id;
    public final RectF rect;
    public final RectF bounds;
    public final int color;

    public Segment(int id, RectF rect, int color) {
        this.id = id;
        this.rect = rect;
        this.bounds = rect;
        this.color = color;
    }
}
