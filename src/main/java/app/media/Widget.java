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
    public Widget parent;
    public String debugName;
    public boolean dirty, needsSolving;
    public int horizontalMatchMode, verticalMatchMode, horizontalChainStyle, verticalChainStyle;
    public float horizontalBias = 0.5f, horizontalRatio = 1f, verticalRatio = 1f, dimensionRatio;
    public float horizontalWeight = -1f, verticalWeight = -1f;

    public final void setX(int x) {
        this.x = x;
    }

    public final void setY(int y) {
        this.y = y;
    }

    public final void setDebugName(String debugName) {
        this.debugName = debugName;
    }

    /** Connects from (one of this widget's anchors) to target with margin. */
    public final void connect(Anchor from, Anchor target, int margin) {
        if (from.target != null) from.target.dependents.remove(from);
        from.target = target;
        from.margin = margin;
        target.dependents.add(from);
    }

    public final void resetAnchors() {
        for (Anchor anchor : new Anchor[]{left, top, right, bottom, baseline, center}) {
            if (anchor.target != null) anchor.target.dependents.remove(anchor);
            anchor.target = null;
            anchor.margin = 0;
        }
    }

    public final int getWidth() {
        return visibility == 8 ? 0 : width;
    }

    public final int getHeight() {
        return visibility == 8 ? 0 : height;
    }
}
