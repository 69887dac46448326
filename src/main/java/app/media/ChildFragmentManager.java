/*
 * Wraps an androidx FragmentManager, which may be null, and passes configuration, low-memory,
 * multi-window and picture-in-picture notifications to its fragments, going down into each added
 * fragment's child manager when asked. Its own backStack list is separate from the real back
 * stack: runTransactions moves entries from it into the caller's lists as pops, while refresh,
 * popBackStack and getSavedState go to the real manager when there is one. Every path to manager
 * checks for null, so with the no-argument constructor the update methods do nothing, popBackStack
 * returns false and getSavedState reports backStack's size.
 */
package app.media;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Fragment manager of an activity or a fragment, over the real FragmentManager in manager.
 * backStack, primary and pending hold the transactions recorded on this side.
 */
public class ChildFragmentManager {
    public final FragmentManager manager;
    public Object tag;
    public final ArrayList backStack = new ArrayList();
    public FragmentTransactionBuilder primary;
    public final ArrayList pending = new ArrayList();
    public PageFragment parent;
    public FragmentHost host;
    /**
     * Built by a field initializer, which runs before the constructor body, so the holder receives
     * this object while manager is still null.
     */
    public final TaggedHolder lifecycleCallbacksDispatcher = new TaggedHolder((ChildFragmentManager) this);

    public ChildFragmentManager() {
        this(null);
    }

    public ChildFragmentManager(FragmentManager manager) {
        this.manager = manager;
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /**
     * Each op must be an ItemInfo, or the cast throws. Ops sharing a fragment add it once, and
     * null fragments are skipped.
     */
    public static HashSet collectFragments(FragmentTransactionBuilder record) {
        HashSet fragments = new HashSet();
        for (Object op : record.ops) {
            Fragment fragment = ((ItemInfo) op).layoutSpec;
            if (fragment != null) {
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    public final boolean isResumed() {
        // Counts as resumed when there is no parent fragment or the parent is added; the real
        // manager's state is not consulted.
        return parent == null || parent.isAdded();
    }

    /**
     * Copies the real manager's fragments into a new list and drops null entries. The list is
     * empty when manager is null.
     */
    public final ArrayList<androidx.fragment.app.Fragment> fragments() {
        ArrayList<androidx.fragment.app.Fragment> list = new ArrayList<>();
        if (manager != null) {
            for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
                if (fragment != null) {
                    list.add(fragment);
                }
            }
        }
        return list;
    }

    /**
     * Replays each fragment's current resource configuration. When recursive, each added
     * fragment's child manager is wrapped in a new instance and walked the same way, reaching the
     * whole added subtree.
     */
    public final void updateConfiguration(boolean recursive) {
        for (androidx.fragment.app.Fragment fragment : fragments()) {
            fragment.onConfigurationChanged(fragment.getResources().getConfiguration());
            if (recursive && fragment.isAdded()) {
                new ChildFragmentManager(fragment.getChildFragmentManager()).updateConfiguration(true);
            }
        }
    }

    /**
     * Calls onLowMemory on each fragment, and on added descendants when recursive.
     */
    public final void updateInsets(boolean recursive) {
        for (androidx.fragment.app.Fragment fragment : fragments()) {
            fragment.onLowMemory();
            if (recursive && fragment.isAdded()) {
                new ChildFragmentManager(fragment.getChildFragmentManager()).updateInsets(true);
            }
        }
    }

    /**
     * Fragments without an activity get no call, but the recursion check does not depend on that,
     * only on isAdded.
     */
    public final void updateVisibility(boolean recursive) {
        for (androidx.fragment.app.Fragment fragment : fragments()) {
            if (fragment.getActivity() != null) {
                fragment.onMultiWindowModeChanged(fragment.getActivity().isInMultiWindowMode());
            }
            if (recursive && fragment.isAdded()) {
                new ChildFragmentManager(fragment.getChildFragmentManager()).updateVisibility(true);
            }
        }
    }

    public final void updateState(boolean recursive) {
        for (androidx.fragment.app.Fragment fragment : fragments()) {
            if (fragment.getActivity() != null) {
                fragment.onPictureInPictureModeChanged(fragment.getActivity().isInPictureInPictureMode());
            }
            if (recursive && fragment.isAdded()) {
                new ChildFragmentManager(fragment.getChildFragmentManager()).updateState(true);
            }
        }
    }

    /**
     * Moves the back stack entries down to id (all when id is negative and flag 1 is set, else
     * the top one) into records, each flagged as a pop. False when nothing was taken.
     */
    public final boolean runTransactions(ArrayList records, ArrayList popFlags, int id, int flags) {
        if (backStack.isEmpty()) {
            return false;
        }
        // Bit 1 makes entry id itself part of the pop; without it, only entries above id go.
        boolean inclusive = (flags & 1) != 0;
        int index;
        if (id < 0) {
            // With five entries, id -1 and no flag takes only index 4, and id -1 with the flag
            // takes all five.
            index = inclusive ? 0 : backStack.size() - 1;
        } else {
            index = id;
            // An id past the end matches no entry, so nothing is popped.
            if (index >= backStack.size()) {
                return false;
            }
            if (!inclusive) {
                // With five entries, id 2 and no flag gives index 3, so entries 4 and 3 move. With
                // the flag, index stays 2 and entry 2 moves too.
                index++;
            }
        }
        // Reached when id is the last index and the flag is clear: nothing lies above it.
        if (index >= backStack.size()) {
            return false;
        }
        // Removing from the end down keeps the lower indexes valid and lists the newest entry
        // first. records and popFlags grow in step, with one TRUE per record.
        for (int i = backStack.size() - 1; i >= index; i--) {
            records.add(backStack.remove(i));
            popFlags.add(Boolean.TRUE);
        }
        return true;
    }

    /** Runs the transactions still waiting. */
    public final void refresh() {
        if (manager != null) {
            manager.executePendingTransactions();
        }
    }

    /** Pops the top entry of the real back stack (id < 0) or down to entry id. */
    public final boolean popBackStack(int id, int flags) {
        if (manager == null) {
            return false;
        }
        // Both calls run at once. With flags set to POP_BACK_STACK_INCLUSIVE, entry id is popped
        // as well.
        return id < 0 ? manager.popBackStackImmediate() : manager.popBackStackImmediate(id, flags);
    }

    public final Bundle getSavedState() {
        Bundle bundle = new Bundle();
        // Saves only a count: the real manager's entry count when it exists, otherwise the local
        // list's size.
        bundle.putInt("backStackSize", manager != null ? manager.getBackStackEntryCount() : backStack.size());
        return bundle;
    }
}
