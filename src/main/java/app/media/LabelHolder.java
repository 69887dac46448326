package app.media;

import android.widget.TextView;

import com.talribex.videoeditor.R;

/** The rotated label of a DragDropAdapter group: the first group is the plain one, later ones effects. */
public final class LabelHolder extends ItemHolder {
    public final TextView label;

    public LabelHolder(TextView label) {
        super(label);
        this.label = label;
    }

    @Override
    public final void bind(int position) {
        this.label.setText(position == 0 ? R.string.normal : R.string.effect);
    }
}
