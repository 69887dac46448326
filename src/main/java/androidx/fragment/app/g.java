package androidx.fragment.app;

import android.view.View;

/**
 * A fragment's state manager as the layout inflater's attach listener uses it: a() brings the
 * fragment to the state it should be in, after which Z.gj is the fragment's view.
 */
public final class g {
    public final FragmentStateManager manager;
    public final FragmentView Z;

    g(FragmentStateManager manager) {
        this.manager = manager;
        this.Z = new FragmentView(manager.getFragment());
    }

    public final void a() {
        manager.moveToExpectedState();
        Z.gj = Z.fragment.mView;
    }

    /** A fragment and its view. */
    public static final class FragmentView {
        public final Fragment fragment;
        public View gj;

        public FragmentView(Fragment fragment) {
            this.fragment = fragment;
            this.gj = fragment.mView;
        }
    }
}
