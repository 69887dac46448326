package app.media;

import java.util.ArrayList;

/** Widgets that are solved together along one orientation (0 horizontal, 1 vertical). */
public final class ConstraintGroup {
    public static int nextId;
    public ArrayList widgets = new ArrayList();
    public Object owner;
    public int position = -1;
    public int id = -1;
    public int orientation;

    /** Moves every widget of this group into target and gives it target's id for orientation. */
    public final void mergeWith(int orientation, ConstraintGroup target) {
        for (Object item : widgets) {
            Widget widget = (Widget) item;
            if (!target.widgets.contains(widget)) {
                target.widgets.add(widget);
            }
            if (orientation == 0) {
                widget.horizontalGroupId = target.id;
            } else {
                widget.verticalGroupId = target.id;
            }
        }
    }
}
