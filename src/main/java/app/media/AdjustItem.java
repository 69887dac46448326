package app.media;

/** One adjust tool: the parameter it changes, its title and icon, and the slider's lowest value. */
public final class AdjustItem {
    public final int paramIndex;
    public final int titleRes;
    public final int iconRes;
    public final int rangeStart;

    public AdjustItem(int paramIndex, int titleRes, int iconRes, int rangeStart) {
        this.paramIndex = paramIndex;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.rangeStart = rangeStart;
    }
}
