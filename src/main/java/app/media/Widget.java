package app.media;

/**
 * A laid-out view as the constraint solver sees it: its six anchors, position, size and limits.
 * dimensionBehaviours holds, per axis, 1 fixed, 2 wrap content, 3 match constraint or 4 match
 * parent. A resolution of -1 means unresolved and 2 resolved; a group id of -1 means no group.
 * visibility 8 (View.GONE) makes the size read as 0.
 */
public class Widget {
    public final Anchor left = new Anchor(this);
    public final Anchor top = new Anchor(this);
    public final Anchor right = new Anchor(this);
    public final Anchor bottom = new Anchor(this);
    public final Anchor baseline = new Anchor(this);
    public final Anchor center = new Anchor(this);
    public final int[] dimensionBehaviours = {1, 1};
    public int horizontalGroupId = -1;
    public int verticalGroupId = -1;
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    public int x, y, width, height, minWidth, minHeight, baselineDistance, visibility;

    public final int getWidth() {
        return visibility == 8 ? 0 : width;
    }

    public final int getHeight() {
        return visibility == 8 ? 0 : height;
    }
}
