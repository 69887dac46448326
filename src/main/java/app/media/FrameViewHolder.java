package app.media;

import android.view.View;
import android.widget.ImageView;

/** A frame thumbnail row; adapter is set when a FrameAdapter owns it. */
public final class FrameViewHolder extends ViewHolder {
    public final FrameAdapter adapter;
    public final Object owner;
    public final ImageView imageView;

    public FrameViewHolder(FrameAdapter adapter, ImageView imageView) {
        super(imageView);
        this.adapter = adapter;
        this.owner = adapter;
        this.imageView = imageView;
    }

    public FrameViewHolder(BackgroundAdapter adapter, View view) {
        super(view);
        this.adapter = null;
        this.owner = adapter;
        this.imageView = view instanceof ImageView ? (ImageView) view : null;
        // An original/blur row hands its value (0 original, 1-3 blur, 20 dark) on as a kind 2 background.
        view.setOnClickListener(v -> {
            int position = getPosition();
            if (position >= 0) {
                adapter.listener.invoke(new ColorPair(2, ((BackgroundItem) adapter.items.get(position)).value));
            }
        });
    }
}
