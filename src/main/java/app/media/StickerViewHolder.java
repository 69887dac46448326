/*
 * Base holder that keeps the picker fragment. bind and recycle do nothing here, and
 * StickerItemHolder overrides bind.
 */
package app.media;

import android.view.View;

import V.ZFe;

public class StickerViewHolder extends ZFe {
    public final StickerPickerFragment fragment;

    public StickerViewHolder(StickerPickerFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
    }

    public void bind(int position) {
    }

    public void recycle() {
    }
}
