package app.media;

import android.view.View;

/**
 * Repeats the click of a held button: while view stays pressed, the click goes to the helper's
 * target again every interval ms.
 */
public final class DelayedPressRunnable implements Runnable {
    public final MatrixHelper helper;
    public final int interval;
    public final View view;

    public DelayedPressRunnable(MatrixHelper helper, int interval, View view) {
        this.helper = helper;
        this.interval = interval;
        this.view = view;
    }

    @Override
    public final void run() {
        if (!this.view.isPressed()) {
            return;
        }
        ((PlaybackCallback) this.helper.target).onClick(this.view);
        ((View) this.helper.host).postDelayed(this, this.interval);
    }
}
