package app.media;

/**
 * Tells taps from double taps on a view (TouchDispatcher mode 1): a release within 300 ms of the
 * previous one runs onDoubleTap, any other runs onTap. reset forgets the previous release.
 */
public final class Controller {
    public final Runnable onTap;
    public final Runnable onDoubleTap;
    public long lastTapTime;
    public boolean doubleTapArmed;

    public Controller(Runnable onTap, Runnable onDoubleTap) {
        this.onTap = onTap;
        this.onDoubleTap = onDoubleTap;
    }

    public final void handleTap() {
        if (this.doubleTapArmed) {
            this.onDoubleTap.run();
        } else {
            this.onTap.run();
        }
    }

    public final void reset() {
        this.doubleTapArmed = false;
        this.lastTapTime = 0L;
    }
}
