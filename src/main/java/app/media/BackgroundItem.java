package app.media;

/** One entry of the background list: its type, icon and the value it stands for. */
public final class BackgroundItem {
    public final byte type;
    public final int iconRes;
    public final int value;

    public BackgroundItem(byte type, int iconRes, int value) {
        this.type = type;
        this.iconRes = iconRes;
        this.value = value;
    }
}
