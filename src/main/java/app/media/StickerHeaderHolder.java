/*
 * Adds nothing to the base holder, so binding and recycling stay empty.
 */
package app.media;

import android.view.View;

public final class StickerHeaderHolder extends StickerViewHolder {

    public StickerHeaderHolder(StickerPickerFragment fragment, View itemView) {
        super(fragment, itemView);
    }

}
