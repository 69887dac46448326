/*
 * Lives in CoordinatorLayout's package so it can reach package-private members: the
 * hierarchy-change listener field and onChildViewsChanged, exposed as statics for callers outside
 * the package.
 */
package androidx.coordinatorlayout.widget;

import android.view.ViewGroup;

/**
 * Reaches the package-private hierarchy members of CoordinatorLayout for app.media's
 * CoordinatorHierarchyListener.
 */
public final class CoordinatorLayoutAccess {
    private CoordinatorLayoutAccess() {
    }

    public static ViewGroup.OnHierarchyChangeListener hierarchyListener(CoordinatorLayout layout) {
        return layout.mOnHierarchyChangeListener;
    }

    public static void onChildViewsChanged(CoordinatorLayout layout, int type) {
        layout.onChildViewsChanged(type);
    }
}
