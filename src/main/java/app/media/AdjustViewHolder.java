package app.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talribex.videoeditor.R;

import kotlin.jvm.functions.Function2;

/**
 * One adjust tool cell: icon, label, the changed-marker overlay and the selection bar. A tap selects
 * the tool; a tap on the selected tool resets it.
 */
public final class AdjustViewHolder extends ViewHolder implements View.OnClickListener {
    public final ToolAdapter owner;
    public final ToolAdapter model;
    public final BaseView icon;
    public final TextView label;
    public final View overlay;
    public final View indicator;

    public AdjustViewHolder(ToolAdapter adapter, FrameLayout root) {
        super(root);
        this.owner = adapter;
        this.model = adapter;
        this.icon = root.findViewById(R.id.imageView);
        this.label = root.findViewById(R.id.textView);
        this.overlay = root.findViewById(R.id.view);
        this.indicator = root.findViewById(R.id.view2);
        root.setOnClickListener(this);
    }

    /** Selected: white label and the bar shown; else the adapter's accent color. */
    public final void setSelected(boolean selected) {
        this.label.setTextColor(selected ? -1 : this.owner.accentColor);
        this.icon.setAlpha(selected ? 1.0f : 0.7f);
        this.indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void onClick(View view) {
        int position = getBindingAdapterPosition();
        if (position < 0) {
            return;
        }
        ToolAdapter adapter = this.owner;
        Object item = adapter.items.get(position);
        int previous = adapter.selectedPosition;
        if (position == previous) {
            ((Function2) adapter.owner).invoke(item, Boolean.TRUE);
            return;
        }
        adapter.selectedPosition = position;
        if (previous >= 0) {
            adapter.notifyItemChanged(previous, 0);
        }
        setSelected(true);
        ((Function2) adapter.owner).invoke(item, Boolean.FALSE);
    }
}
