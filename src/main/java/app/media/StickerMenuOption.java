package app.media;

/**
 * A row of the sticker picker menu: the action kind, its label and its icon.
 */
public final class StickerMenuOption {
    public final int first;
    public final int second;
    public final int third;

    public StickerMenuOption(int kind, int labelRes, int iconRes) {
        this.first = kind;
        this.second = labelRes;
        this.third = iconRes;
    }
}
