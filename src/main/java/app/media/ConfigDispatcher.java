/*
 * Forwards observed values to a ChildFragmentManager, and type chooses both the kind of value that
 * arrives and the update method that runs: 0 for a Configuration, 1 for an Integer, 2 for a
 * ScrollEvent and any other type for a PrefsEvent. Every branch acts only while the owner reports
 * isResumed, and each update call passes false.
 */
package app.media;

import android.content.res.Configuration;

public final class ConfigDispatcher implements androidx.lifecycle.Observer {
    public final int type;
    public final ChildFragmentManager owner;
    public ConfigDispatcher(ChildFragmentManager childFragmentManager, int i) {
        this.type = i;
        this.owner = childFragmentManager;
    }

    @Override
    public final void onChanged(Object obj) {
        // type must match the value the observed source emits, because each case casts obj without
        // checking it first.
        switch (type) {
            case 0:
                Configuration configuration = (Configuration) obj;
                ChildFragmentManager childFragmentManager = this.owner;
                if (childFragmentManager.isResumed()) {
                    childFragmentManager.updateConfiguration(false);
                    return;
                }
                return;
            case 1:
                Integer gravity = (Integer) obj;
                ChildFragmentManager childFragmentManager1 = this.owner;
                // Only the value 80, the same as Gravity.BOTTOM, triggers an insets update; other
                // values are ignored even while the owner is resumed.
                if (childFragmentManager1.isResumed() && gravity == 80) {
                    childFragmentManager1.updateInsets(false);
                    return;
                }
                return;
            case 2:
                ScrollEvent scrollEvent = (ScrollEvent) obj;
                ChildFragmentManager childFragmentManager2 = this.owner;
                if (childFragmentManager2.isResumed()) {
                    boolean top = scrollEvent.flag;
                    childFragmentManager2.updateVisibility(false);
                    return;
                }
                return;
            default:
                PrefsEvent event = (PrefsEvent) obj;
                ChildFragmentManager childFragmentManager3 = this.owner;
                if (childFragmentManager3.isResumed()) {
                    boolean flag = event.flag;
                    childFragmentManager3.updateState(false);
                    return;
                }
                return;
        }
    }
}
