/*
 * Helpers that log fragment misuse and walk a fragment's parent chain, returning the shared no-op
 * state.
 */
package app.media;

public abstract class FragmentUtilsKt {
    public static final Defaults2 noopState = Defaults2.INSTANCE;

    public static final void reportFragmentReuse(Fragment fragment, String previousFragmentId) {
        logError(new TrimOptionItem(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId));
        getRootState(fragment).getClass();
    }

    /**
     * Walks mParentFragment up to the root, touching the parent manager of each added fragment,
     * and returns noopState whatever the chain holds.
     */
    public static Defaults2 getRootState(Fragment fragment) {
        Fragment fragment2 = fragment;
        while (fragment2 != null) {
            if (fragment2.isAdded()) {
                fragment2.getParentFragmentManager();
            }
            fragment2 = fragment2.mParentFragment;
        }
        return noopState;
    }

    public static void logError(FragmentException c) {
        // The exception's fragment is read only when level 3 is loggable.
        if (ChildFragmentManager.isLoggable(3)) {
            c.fragment.getClass();
        }
    }
}
