/*
 * Forwards child-added and child-removed events to the hierarchy listener that
 * CoordinatorLayoutAccess reads from the wrapped CoordinatorLayout. On removal it first calls
 * CoordinatorLayoutAccess.onChildViewsChanged with 2, then forwards the event. When the layout has
 * no listener of its own, only that call runs.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayoutAccess;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public CoordinatorHierarchyListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener listener = CoordinatorLayoutAccess.hierarchyListener(layout);
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // Runs before the delegate is told, so the delegate sees the layout after it has handled
        // the removal.
        CoordinatorLayoutAccess.onChildViewsChanged(layout, 2);
        ViewGroup.OnHierarchyChangeListener listener = CoordinatorLayoutAccess.hierarchyListener(layout);
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
