/*
 * Reacts to three callbacks from a DxD. In mode 1, D and k keep the jL target's counter gu and
 * flag gV in step and call u or gy at the edges. In mode 2, D calls gq on the target. In mode 0, t
 * drops the finished transition from the target's ga and calls p twice when L() is false. D
 * detaches the listener in modes 1 and 2.
 */
package app.media;

import V.DxB;
import V.DxD;
import V.Dnj;
import V.jL;

/**
 * Transition listener whose behaviour depends on the mode: modes 0 and 1 track the target
 * as a jL, mode 2 forwards to the target.
 */
public final class StateTransitionListener extends DxB {
    public final int mode;
    public DxD target;

    /**
     * The no-argument form picks mode 1 but leaves target null, so target must be assigned before
     * D or k runs.
     */
    public StateTransitionListener() {
        this.mode = 1;
    }

    public StateTransitionListener(DxD jD, int mode) {
        this.mode = mode;
        this.target = jD;
    }

    @Override
    public void D(DxD transition) {
        switch (this.mode) {
            case 1: {
                jL jLVar = (jL) this.target;
                int i2 = jLVar.gu - 1;
                jLVar.gu = i2;
                // Only the decrement that lands exactly on zero clears gV and calls u(). For
                // example, gu 2 becomes 1 and nothing else happens.
                if (i2 == 0) {
                    jLVar.gV = false;
                    jLVar.u();
                }
                // The listener removes itself from the transition, so later callbacks from it no
                // longer reach this object.
                transition.e(this);
                return;
            }
            case 2:
                this.target.gq();
                transition.e(this);
                return;
            default:
                return;
        }
    }

    @Override
    public void k(DxD transition) {
        switch (this.mode) {
            case 1: {
                jL jLVar = (jL) this.target;
                // gV makes gy() run once until a D that brings gu to zero clears the flag again.
                if (!jLVar.gV) {
                    jLVar.gy();
                    jLVar.gV = true;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void t(DxD transition) {
        switch (this.mode) {
            case 0: {
                jL jLVar = (jL) this.target;
                jLVar.ga.remove(transition);
                // Updates run only when L() returns false. The first p call precedes setting e to
                // true and the second follows it, so that order is kept.
                if (!jLVar.L()) {
                    jLVar.p(jLVar, Dnj.n, false);
                    jLVar.e = true;
                    jLVar.p(jLVar, Dnj.a, false);
                }
                return;
            }
            default:
                return;
        }
    }
}
