/*
 * Runs back-stack transactions for a ChildFragmentManager as a MatchPredicate over lists of
 * records and pop flags. With an empty back stack it runs nothing and returns false. Otherwise the
 * last back stack entry becomes primary, the fragments in its ops are marked, and the result of
 * runTransactions is returned. A second pass over the records runs only when the owner has pending
 * entries and records is not empty.
 */
package app.media;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

public final class TransitionRunner implements MatchPredicate {
    public final ChildFragmentManager owner;

    public TransitionRunner(ChildFragmentManager childFragmentManager) {
        this.owner = childFragmentManager;
    }

    @Override
    public final boolean matches(ArrayList records, ArrayList popFlags) {
        ChildFragmentManager childFragmentManager = this.owner;
        if (ChildFragmentManager.isLoggable(2)) {
            Objects.toString(childFragmentManager.tag);
        }
        boolean runTransactions;
        // An empty back stack also leaves primary and every fragment's marked flag unchanged.
        if (childFragmentManager.backStack.isEmpty()) {
            runTransactions = false;
        } else {
            // Flags every fragment of the last back stack entry.
            childFragmentManager.primary =
                    (FragmentTransactionBuilder)
                            childFragmentManager.backStack.get(
                                    childFragmentManager.backStack.size() - 1);
            Iterator it = childFragmentManager.primary.ops.iterator();
            while (it.hasNext()) {
                Fragment fragment = ((ItemInfo) it.next()).layoutSpec;
                if (fragment != null) {
                    fragment.marked = true;
                }
            }
            // records and popFlags come straight from the caller and are passed on together with
            // the fixed arguments -1 and 0.
            runTransactions = childFragmentManager.runTransactions(records, popFlags, -1, 0);
        }
        if (!childFragmentManager.pending.isEmpty() && records.size() > 0) {
            // popFlags is read at the index of the last record, so it must be at least as long as
            // records.
            Boolean isPop = (Boolean) popFlags.get(records.size() - 1);
            isPop.getClass();
            // LinkedHashSet keeps fragments in first-seen order and keeps only one copy of a
            // fragment that appears in several records.
            LinkedHashSet<Fragment> total = new LinkedHashSet<>();
            Iterator recordIterator = records.iterator();
            while (recordIterator.hasNext()) {
                total.addAll(
                        ChildFragmentManager.collectFragments((FragmentTransactionBuilder) recordIterator.next()));
            }
            // Any pending entry ends in an exception here.
            Iterator pendingIterator = childFragmentManager.pending.iterator();
            while (pendingIterator.hasNext()) {
                if (pendingIterator.next() != null) {
                    throw new ClassCastException();
                }
                Iterator fragmentIterator = total.iterator();
                if (fragmentIterator.hasNext()) {
                    Fragment fragment = (Fragment) fragmentIterator.next();
                    throw null;
                }
            }
        }
        return runTransactions;
    }
}
