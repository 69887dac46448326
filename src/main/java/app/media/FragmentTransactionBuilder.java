/*
 * Builds one fragment transaction by applying each operation at once to a FragmentTransaction
 * begun at construction on the wrapped manager's FragmentManager, and recording each as an
 * ItemInfo in ops. Adds and replaces go through add(int, ...), while remove, attach and primary go
 * through addOp. Callers set transition, addToBackStack and breadcrumbTitle and may queue
 * postCommitTasks; commit and commitNow apply these just before handing off, so they must be set
 * first. A FragmentTransaction can be committed only once, so each instance serves one commit.
 */
package app.media;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * One fragment transaction: every op goes at once to the real FragmentTransaction of the manager
 * and is kept in ops (cmd 1 add, 2 replace, 3 remove, 4 hide, 5 show, 6 detach, 7 attach, 8 primary).
 */
public final class FragmentTransactionBuilder {
    public final ChildFragmentManager manager;
    public final FragmentTransaction transaction;
    public final ArrayList ops = new ArrayList();
    public ArrayList postCommitTasks;
    public boolean commitAllowed = true;
    public boolean allowsBackStack = true;
    public boolean addToBackStack;
    public CharSequence breadcrumbTitle;
    public int transition;

    public FragmentTransactionBuilder(ChildFragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.manager.beginTransaction();
    }

    public FragmentTransactionBuilder(FragmentManager manager) {
        this(new ChildFragmentManager(manager));
    }

    /** opcmd 1 adds, 2 replaces what the container holds. A dialog fragment is added with container 0. */
    public final void add(int containerId, androidx.fragment.app.Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            this.transaction.replace(containerId, fragment, tag);
        } else {
            this.transaction.add(containerId, fragment, tag);
        }
        // Only fragments of this package's Fragment type are kept in the record; any other
        // androidx fragment is still added to the transaction but recorded with null.
        this.ops.add(new ItemInfo(opcmd, fragment instanceof Fragment ? (Fragment) fragment : null));
    }

    public final void addOperation(int containerId, Fragment fragment, String tag, int opcmd) {
        add(containerId, fragment, tag, opcmd);
    }

    public final void replace(int containerId, Fragment fragment, String tag, int opcmd) {
        // The opcmd argument is not read; 2 is always passed, so this call replaces.
        add(containerId, fragment, tag, 2);
    }

    /** Removes the fragment. */
    public final void add(Fragment fragment) {
        addOp(new ItemInfo(3, fragment));
    }

    public final void attach(Fragment fragment) {
        addOp(new ItemInfo(7, fragment));
    }

    public final void attachFragment(Fragment fragment) {
        attach(fragment);
    }

    public final void setPrimary(Fragment fragment) {
        addOp(new ItemInfo(8, fragment));
    }

    public final void setPrimaryFragment(Fragment fragment) {
        setPrimary(fragment);
    }

    public final void addOp(ItemInfo op) {
        // The op's layoutSpec holds the fragment and width holds the command. Commands 1 and 2
        // match no case here, so such an op is only recorded, not applied.
        Fragment fragment = op.layoutSpec;
        switch (op.width) {
            case 3:
                this.transaction.remove(fragment);
                break;
            case 4:
                this.transaction.hide(fragment);
                break;
            case 5:
                this.transaction.show(fragment);
                break;
            case 6:
                this.transaction.detach(fragment);
                break;
            case 7:
                this.transaction.attach(fragment);
                break;
            case 8:
                this.transaction.setPrimaryNavigationFragment(fragment);
                break;
        }
        this.ops.add(op);
    }

    /** Hands the tasks queued in postCommitTasks to the transaction. */
    public final void finalizeTransaction() {
        // Each queued task runs when the transaction commits; clearing the list afterwards keeps a
        // second call from registering the tasks twice.
        ArrayList tasks = this.postCommitTasks;
        if (tasks != null) {
            for (Object task : tasks) {
                this.transaction.runOnCommit((Runnable) task);
            }
            this.postCommitTasks = null;
        }
    }

    private void prepare() {
        finalizeTransaction();
        // A transition of 0 leaves the transaction's default.
        if (this.transition != 0) {
            this.transaction.setTransition(this.transition);
        }
        if (this.addToBackStack) {
            // A null title goes in as null rather than the string "null".
            this.transaction.addToBackStack(this.breadcrumbTitle == null ? null : this.breadcrumbTitle.toString());
        }
    }

    public final int commit() {
        prepare();
        return this.transaction.commit();
    }

    /** allowStateLoss: commit even after the state was saved. */
    public final int commit(boolean allowStateLoss, boolean unused) {
        prepare();
        // The second argument is not read.
        return allowStateLoss ? this.transaction.commitAllowingStateLoss() : this.transaction.commit();
    }

    public final void commitNow() {
        // No back-stack entry is added here, because FragmentTransaction.commitNow rejects a
        // transaction that was added to the back stack.
        finalizeTransaction();
        if (this.transition != 0) {
            this.transaction.setTransition(this.transition);
        }
        this.transaction.commitNow();
    }
}
