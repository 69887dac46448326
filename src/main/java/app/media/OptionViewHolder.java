/*
 * Holds one aspect-ratio card's views and its owning adapter. The image and label are found by the
 * ids OptionsAdapter assigns when it builds the card. Clicks on the whole card go to an
 * ActionClickListener built from this holder, 4 and the adapter.
 */
package app.media;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.talribex.videoeditor.R;

public final class OptionViewHolder extends ViewHolder {
    public final OptionsAdapter adapter;
    public final LinearLayout root;
    public final TextView label;
    public final BaseView imageView;
    /**
     * Assigned on every bind by OptionsAdapter, and null before the first bind.
     */
    public LabelEntry item;

    public OptionViewHolder(OptionsAdapter adapter, LinearLayout root) {
        super(root);
        this.adapter = adapter;
        this.root = root;
        imageView = root.findViewById(R.id.imageView);
        label = root.findViewById(R.id.textView);
        root.setOnClickListener(new ActionClickListener(this, 4, adapter));
    }
}
