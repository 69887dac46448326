/*
 * Grid span lookup: the span of each position comes from the subclass's bytesPerSample, and mode
 * is fixed at construction.
 */
package app.media;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * How many grid columns each item spans.
 */
public abstract class BaseSizer extends GridLayoutManager.SpanSizeLookup {
    public final int mode;

    public BaseSizer(int mode) {
        this.mode = mode;
    }

    public abstract int bytesPerSample(int position);

    @Override
    public int getSpanSize(int position) {
        return bytesPerSample(position);
    }
}
