/*
 * View holder with two modes chosen by the constructor. Kind 1 wraps a RippleFrame and shows a
 * shape icon for the ColorIndexEntry at the bound position. Kind 0 wraps a MaterialCard and keeps
 * the fragment as its target. bind casts target back to the frame or the fragment according to
 * kind.
 */
package app.media;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.talribex.videoeditor.R;

public final class PackColorHolder extends StickerViewHolder {

    public final int kind;
    /**
     * Holds the RippleFrame in kind 1 and the StickerPickerFragment in kind 0.
     */
    public final Object target;

    public PackColorHolder(StickerPickerFragment fragment, RippleFrame rippleFrame) {
        super(fragment, rippleFrame);
        this.kind = 1;
        this.target = rippleFrame;
        rippleFrame.setOnClickListener(new ActionClickListener(fragment, 21, this));
        rippleFrame.setImageTintList(ColorStateList.valueOf(-2039584));
    }

    public PackColorHolder(StickerPickerFragment fragment, MaterialCard materialCard) {
        super(fragment, materialCard);
        this.kind = 0;
        this.target = fragment;
        TextView textView = (TextView) materialCard.findViewById(R.id.textView);
    }

    @Override
    public final void bind(int position) {
        switch (this.kind) {
            case 0: {
                ((StickerPickerFragment) this.target).items.get(position);
                throw null;
            }
            default: {
                Object obj = this.fragment.items.get(position);
                int i = ((ColorIndexEntry) obj).colorIndex;
                // An index of 15 or more gets resource id -1 in place of a shapeIcons entry; index
                // 3 uses shapeIcons[3].
                int i2 = i >= 15 ? -1 : MiscUtils.shapeIcons[i];
                RippleFrame rippleFrame = (RippleFrame) this.target;
                rippleFrame.setImageResource(i2);
                return;
            }
        }
    }
}
