package app.media;

/**
 * A sticker from a sticker pack, placed like any other image sticker.
 */
public final class PackStickerItem extends UriItem {
    public PackStickerItem(MediaSource source, float ratio) {
        super(source, ratio);
    }
}
