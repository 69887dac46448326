package app.media;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * A swatch of a BackgroundAdapter; a tap hands the adapter's listener the swatch's item. Kind 0
 * shows the item's colour, kind 1 the item's icon.
 */
public final class SwatchHolder extends ListItemHolder implements BindableHolder {
    public final BackgroundAdapter adapter;
    public final int kind;

    public SwatchHolder(BackgroundAdapter adapter, View view) {
        this(adapter, view, 0);
    }

    public SwatchHolder(BackgroundAdapter adapter, View view, int kind) {
        super(view);
        this.adapter = adapter;
        this.kind = kind;
        view.setOnClickListener(new ActionClickListener(this, 2, adapter));
    }

    public final Object bind(int index) {
        return this.adapter.items.get(index);
    }

    @Override
    public final void bindItem(int position) {
        BackgroundItem item = (BackgroundItem) bind(position);
        ImageView view = (ImageView) this.itemView;
        if (this.kind == 0) {
            view.setImageDrawable(new ColorDrawable(item.value));
        } else {
            view.setImageResource(item.iconRes);
        }
    }
}
