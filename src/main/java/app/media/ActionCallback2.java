package app.media;

/** A frame slot: the bitmap and the index of the clip drawn in it (-1 for none yet). */
public final class ActionCallback2 {
    public final int kind;
    public final Object bitmap;
    public int index = -1;

    public ActionCallback2(int kind, Object bitmap) {
        this.kind = kind;
        this.bitmap = bitmap;
    }
}
