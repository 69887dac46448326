package app.media;

import android.view.View;
import android.widget.FrameLayout;

import com.talribex.videoeditor.R;

/**
 * A tile of DragDropAdapter: the entry's text in a ShadowTextView and a dot (indicator) that
 * marks the selected tile. owner is the holder whose index (the bound position) the selection is
 * compared with.
 */
public final class SelectableHolder extends ItemHolder {
    public final DragDropAdapter adapter;
    public final View view;
    public final ShadowTextView textView;
    public final View indicator;
    public final SelectableHolder owner;
    public int index = -1;

    public SelectableHolder(DragDropAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
        this.owner = this;
        textView = (ShadowTextView) ((FrameLayout) view).getChildAt(0);
        indicator = view.findViewById(R.id.view);
        view.setOnClickListener(new ActionClickListener(this, 24, adapter));
    }

    @Override
    public final void bind(int position) {
        index = position;
        ListItem item = (ListItem) adapter.items.get(position);
        textView.setText(item.name);
        boolean selected = position == adapter.selectedPosition;
        view.setActivated(selected);
        indicator.setActivated(selected);
    }
}
