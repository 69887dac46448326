/*
 * Row holder for main-menu entries. It looks up an icon, a label and a badge view once, and sends
 * clicks on the row to an ActionClickListener built with code 20.
 */
package app.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

public final class StickerItemHolder extends StickerViewHolder {
    public final StickerPickerFragment fragment2;
    public final TextView label;
    public final ImageView icon;
    public final View badge;
    public StickerItemHolder(StickerPickerFragment fragment, ConstraintLayout itemView) {
        super(fragment, itemView);
        this.fragment2 = fragment;
        icon = itemView.findViewById(R.id.imageView);
        label = itemView.findViewById(R.id.textView);
        badge = itemView.findViewById(R.id.view);

        itemView.setOnClickListener(new ActionClickListener(this, 20, fragment));
    }

    @Override
    public void bind(int position) {
        // Expects a StickerMenuOption at this position. Its third value is the drawable shown and
        // its second is the label string, and the badge is always hidden.
        Object entry = fragment2.items.get(position);
        final StickerMenuOption item = entry instanceof StickerMenuOption ? (StickerMenuOption) entry : null;
        badge.setVisibility(View.GONE);
        icon.setImageResource(item.third);
        label.setText(item.second);
    }
}
