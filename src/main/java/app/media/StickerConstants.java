package app.media;

/**
 * Static sticker defaults. defaultSpec is final and set once in the static block.
 */
public abstract class StickerConstants {

    public static final StickerStyle defaultStyle = StickerStyle.DEFAULT;
    public static final StickerSpec defaultSpec;

    static {
        // Reading this field makes StickerDefaults initialize before defaultSpec is set
        int defaultId = StickerDefaults.defaultId;
        defaultSpec = StickerSpec.DEFAULT;
    }

}
