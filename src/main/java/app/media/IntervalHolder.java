/*
 * Binds one ListItem of a LayerListAdapter list into a clickable row made of an icon and a label,
 * and dims and disables the row when the adapter's flags rule that item out. The item field must
 * be set before bindItem or updateEnabled runs, because both read its type straight away.
 */
package app.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talribex.videoeditor.R;

public final class IntervalHolder extends ViewHolder
{
    public final FrameLayout container;
    public final LayerListAdapter adapter;
    public final TextView label;
    public final ImageView icon;
    public ListItem item;

    public IntervalHolder(LayerListAdapter adapter, FrameLayout container)
    {
        super(container);
        this.container = container;
        this.adapter = adapter;
        label = container.findViewById(R.id.textView);
        icon = container.findViewById(R.id.imageView);
        container.setOnClickListener(new ClickDispatcher(20, this));
    }

    public final void updateEnabled()
    {
        ListItem tool = item;
        int type = tool.type;
        View view = container;
        LayerListAdapter adapter = this.adapter;
        // Because && binds tighter than ||, type 17 is disabled whenever the adapter's animate
        // flag is off. Any type, 17 included, is also disabled when it is found in insetsDp while
        // the adapter's enabled flag is set.
        if (type == 17 && !adapter.animate
                || IntervalUtil.containsItem(
                adapter.insetsDp,
                item.type)
                && adapter.enabled)
        {
            view.setAlpha(0.4F);
            view.setEnabled(false);
        }
        else
        {
            view.setAlpha(1);
            view.setEnabled(true);
        }
    }

    public final void bindItem()
    {
        ListItem tool = item;
        // While the adapter is enabled, type 5 shows the fixed interval icon and text in place of
        // the item's own resources.
        if (tool.type == 5
                && adapter.enabled)
        {
            icon.setImageResource(R.drawable.ic_interval_white);
            label.setText(R.string.interval);
            return;
        }
        icon.setImageResource((item
                == null ? null : item).iconRes);
        label.setText((item
                == null ? null : item).labelRes);
    }
}
