package app.media;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * A swatch of a BackgroundAdapter; a tap hands the adapter's listener the swatch as a ColorPair.
 * Kind 0 is a solid colour (the item holds it), kind 1 a numbered gradient (the item holds its
 * index).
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
        return new ColorPair(this.kind, ((BackgroundItem) this.adapter.items.get(index)).iconRes);
    }

    @Override
    public final void bindItem(int position) {
        int value = ((BackgroundItem) this.adapter.items.get(position)).iconRes;
        ImageView view = (ImageView) this.itemView;
        if (this.kind == 0) {
            view.setImageDrawable(new ColorDrawable(value));
        } else {
            view.setImageDrawable(new GradientDrawable(GradientDrawable.Orientation.TL_BR, IteratorUtil.getGradientColors(value)));
        }
    }
}
