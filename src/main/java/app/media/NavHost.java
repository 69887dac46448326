package app.media;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Fragment manager that owns the navigation: builder is the transaction being built, committing is
 * set while it is executed, activeFragment is the primary navigation fragment.
 */
public class NavHost extends ChildFragmentManager {
    public FragmentTransactionBuilder builder;
    public boolean committing;
    public Fragment activeFragment;

    public NavHost(FragmentManager manager) {
        super(manager);
    }

    public final boolean popBackTo(ArrayList records, ArrayList isPop, int id, int flags) {
        return runTransactions(records, isPop, id, flags);
    }

    public final void commitNow() {
        if (this.manager != null) {
            this.manager.executePendingTransactions();
        }
    }
}
