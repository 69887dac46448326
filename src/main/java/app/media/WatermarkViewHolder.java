/*
 * bind shows the row's drawable and marks it activated when it is the selected row. A click moves
 * adapter.selectedIndex to the tapped row, refreshes the rows involved, and hands the tapped item
 * to adapter.listener.
 */
package app.media;

import android.view.View;

/**
 * A watermark icon row of OptionsAdapter (mode 1); its item is a boxed drawable id.
 */
public final class WatermarkViewHolder extends ViewHolder implements View.OnClickListener {
    public final OptionsAdapter adapter;
    public final BaseView view;

    public WatermarkViewHolder(OptionsAdapter adapter, BaseView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
        view.setBackgroundResource(com.talribex.videoeditor.R.drawable.bg_selectable_tv);
        view.setOnClickListener(this);
    }

    public final void bind(int position) {
        view.setImageResource((Integer) adapter.items.get(position));
        view.setActivated(position == adapter.selectedIndex);
    }

    @Override
    public final void onClick(View v) {
        int index = getPosition();
        // A negative position is ignored, so a tap on a holder without a position changes nothing.
        if (index < 0) {
            return;
        }
        int previous = adapter.selectedIndex;
        adapter.selectedIndex = index;
        // Both rows are refreshed so the old one drops its activated state and the new one gains
        // it; tapping the selected row refreshes it twice.
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(index);
        adapter.listener.invoke(adapter.items.get(index));
    }
}
