package media;

import app.media.DraggableListener;
import app.media.ShadowStyle;

import com.talribex.videoeditor.activity.StoryStickerActivity;

/**
 * The story sticker's text: it stays in place; a tap opens the text editor, and the edited text is
 * kept in the sticker data. kind is the caller's tag.
 */
public final class EditTextWrapper implements DraggableListener {
    public final ShadowStyle sticker;
    public final int kind;
    public final StoryStickerActivity activity;

    public EditTextWrapper(ShadowStyle sticker, int kind, StoryStickerActivity activity) {
        this.sticker = sticker;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean canEdit() {
        return true;
    }

    @Override
    public final boolean canMove() {
        return false;
    }

    @Override
    public final void onClick() {
        this.activity.editSelectedText();
    }

    @Override
    public final void onTextEdited(String text, float widthRatio, float heightRatio) {
        this.sticker.fontName = text;
    }
}
