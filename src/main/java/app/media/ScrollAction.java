package app.media;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The next step of a SnapScroller: a jump to jumpToPosition when that is 0 or more, else, when
 * changed, a smooth scroll by dx, dy over duration with interpolator.
 */
public final class ScrollAction {
    public int jumpToPosition;
    public boolean changed;
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;

    public final void applyTo(RecyclerView recyclerView) {
        if (this.jumpToPosition >= 0) {
            int position = this.jumpToPosition;
            this.jumpToPosition = -1;
            recyclerView.scrollToPosition(position);
            this.changed = false;
            return;
        }
        if (this.changed) {
            recyclerView.smoothScrollBy(this.dx, this.dy, this.interpolator, this.duration);
            this.changed = false;
        }
    }
}
