/*
 * Carries a single boolean flag, fixed at construction.
 */
package app.media;

public final class ScrollEvent {
    public final boolean flag;

    public ScrollEvent(boolean flag) {
        this.flag = flag;
    }
}
