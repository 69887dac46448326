package app.media;

import android.view.View;

/**
 * Posted work of a transient bar: kind 2 shows the bar once it is laid out and starts its
 * timeout; kind 0 lays its margins out again.
 */
public final class SnackbarTask implements Runnable {
    public final TransientSnackbar bar;
    public final int kind;

    public SnackbarTask(TransientSnackbar bar, int kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                if (bar.view.getParent() != null) {
                    bar.view.setVisibility(View.VISIBLE);
                }
                bar.pauseTimeout();
                return;
            default:
                bar.updateMargins();
                return;
        }
    }
}
