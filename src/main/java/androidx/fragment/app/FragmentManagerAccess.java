/*
 * Placed in FragmentManager's package to reach its package-private launch state. who and
 * requestCode cast their argument to LaunchedFragmentInfo, so passing anything else throws
 * ClassCastException.
 */
package androidx.fragment.app;

import java.util.ArrayDeque;

/**
 * Reaches the package-private launched-fragment members of FragmentManager for app.media's
 * CallbackWrapper.
 */
public final class FragmentManagerAccess {
    private FragmentManagerAccess() {
    }

    /**
     * Returns the manager's own deque rather than a copy, so any change made through it changes
     * the manager.
     */
    public static ArrayDeque<?> launchedFragments(FragmentManager manager) {
        return manager.mLaunchedFragments;
    }

    public static Fragment findFragmentByWho(FragmentManager manager, String who) {
        return manager.findFragmentByWho(who);
    }

    public static String who(Object launched) {
        return ((FragmentManager.LaunchedFragmentInfo) launched).mWho;
    }

    public static int requestCode(Object launched) {
        return ((FragmentManager.LaunchedFragmentInfo) launched).mRequestCode;
    }
}
