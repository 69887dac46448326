package V;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

/** Transition listener: D at the end, k at the start, t on cancel of a DxD transition. */
public abstract class DxB extends TransitionListenerAdapter {
    public void D(DxD transition) {
    }

    public void k(DxD transition) {
    }

    public void t(DxD transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        if (transition instanceof DxD) {
            D((DxD) transition);
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        if (transition instanceof DxD) {
            k((DxD) transition);
        }
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        if (transition instanceof DxD) {
            t((DxD) transition);
        }
    }
}
