package V;

import androidx.transition.TransitionSet;

import java.util.ArrayList;

/**
 * TransitionSet with its run bookkeeping in fields: gu counts children still running, gV is set
 * once started, ga holds the running children, e is set once cancelled.
 */
public class jL extends TransitionSet implements DxD {
    public int gu;
    public boolean gV;
    public final ArrayList ga = new ArrayList();
    public boolean e;

    @Override
    public final void e(Object listener) {
        removeListener((TransitionListener) listener);
    }

    @Override
    public final void gq() {
        runAnimators();
    }

    public final void u() {
        end();
    }

    public final void gy() {
        start();
    }

    public final boolean L() {
        return !ga.isEmpty();
    }

    public final void p(jL transition, Dnj notification, boolean isReversed) {
        if (notification == Dnj.n) {
            transition.start();
        } else {
            transition.end();
        }
    }
}
