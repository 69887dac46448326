/*
 * A MatchPredicate that pops navigation on a NavHost.
 */
package app.media;

import java.util.ArrayList;

public final class OptionSelectAction implements MatchPredicate {
    public final NavHost owner;
    public final int position;

    public OptionSelectAction(NavHost owner, int i) {
        this.owner = owner;
        this.position = i;
    }

    @Override
    public final boolean matches(ArrayList list, ArrayList list2) {
        NavHost owner = this.owner;
        Fragment fragment = owner.activeFragment;
        int value = this.position;
        // A child back stack is tried only when there is an active fragment and the position is
        // negative. A successful pop there returns false and skips popBackTo.
        if (fragment != null && value < 0 && fragment.getChildFragmentManager().popBackStackImmediate()) {
            return false;
        }
        // In every other case the result comes from owner.popBackTo with a fixed final argument of
        // 1.
        return owner.popBackTo(list, list2, value, 1);
    }
}
