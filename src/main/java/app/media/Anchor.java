package app.media;

import androidx.constraintlayout.core.SolverVariable;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One side of a widget: its margin, its solver variable and the anchors of other widgets that are
 * connected to it.
 */
public final class Anchor {
    public final Widget owner;
    public final HashSet dependents = new HashSet();
    public Anchor target;
    public int margin;
    public SolverVariable variable;

    public Anchor(Widget owner) {
        this.owner = owner;
    }

    /** Puts the widgets connected to this side into group for orientation, as findOrCreateGroup does. */
    public final void attach(int orientation, ConstraintGroup group, ArrayList groups) {
        for (Object dependent : dependents) {
            EditorUtils.findOrCreateGroup(((Anchor) dependent).owner, orientation, groups, group);
        }
    }
}
