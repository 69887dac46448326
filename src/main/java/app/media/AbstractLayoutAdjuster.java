package app.media;

public abstract class AbstractLayoutAdjuster extends LayoutAdjuster {
    public int index;

    public abstract void onLayoutItem(int start, int end, int extra, boolean layout);

    /**
     * Shifts the offset of index 0 by half a unit.
     */
    @Override
    public final float adjustOffset(int i, float f) {
        // adjustOffset(0, 2.0f) gives 2.5f, and adjustOffset(1, 2.0f) gives 2.0f.
        return i == 0 ? f + 0.5f : f;
    }

    public AbstractLayoutAdjuster(int orientation) {
        super(orientation);
    }
}
