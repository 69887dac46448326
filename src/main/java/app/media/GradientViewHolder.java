package app.media;

import android.view.View;

/** A gradient tile of a ColorPickerFragment; a click picks its colours. */
public final class GradientViewHolder extends ViewHolder {
    public final ColorPickerFragment fragment;
    public final View view;

    public GradientViewHolder(ColorPickerFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.view = view;
        view.setOnClickListener(new ActionClickListener(this, 3, fragment));
    }
}
