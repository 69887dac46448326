package app.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A font cell of the font picker (PickerHost): the font's name drawn in that font, and a pin icon
 * for pinned fonts. The cell of the selected font is shown activated; a tap selects the font
 * (ActionClickListener action 7).
 */
public final class FontViewHolder extends ViewHolder {
    public final PickerHost adapter;
    public final FrameLayout frame;
    public final TextView textView;
    public final ImageView pinView;

    public FontViewHolder(PickerHost adapter, FrameLayout frame) {
        super(frame);
        this.adapter = adapter;
        this.frame = frame;
        this.textView = (TextView) frame.getChildAt(0);
        this.pinView = (ImageView) frame.getChildAt(1);
        textView.setOnClickListener(new ActionClickListener(this, 7, adapter));
    }

    /** Shows whether the cell at position is the selected one. */
    public final void updateSelection(int position) {
        boolean selected = position == adapter.selectedPosition;
        textView.setActivated(selected);
        textView.setSelected(selected);
        textView.setAlpha(selected ? 1f : 0.7f);
    }

    /** Re-draws the selection after the selected font changed. */
    public final void bind(int position) {
        updateSelection(position);
    }
}
