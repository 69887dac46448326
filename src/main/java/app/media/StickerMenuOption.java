package app.media;

/**
 * A row of the sticker picker menu: the action kind, its label and its icon. It is the PackSlot
 * that MultiTypeAdapter and ActionClickListener take for a menu row.
 */
public final class StickerMenuOption extends PackSlot {

    public StickerMenuOption(int kind, int labelRes, int iconRes) {
        super(kind, labelRes, iconRes);
    }
}
