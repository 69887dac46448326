package app.media;

import android.view.View;

/**
 * A swatch of a BackgroundAdapter; a tap hands the adapter's listener the swatch's item.
 */
public final class SwatchHolder extends ListItemHolder {
    public final BackgroundAdapter adapter;

    public SwatchHolder(BackgroundAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(new ActionClickListener(this, 2, adapter));
    }

    public final Object bind(int index) {
        return this.adapter.items.get(index);
    }
}
