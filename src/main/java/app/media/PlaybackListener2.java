package app.media;

/**
 * Holds a fragment. refresh does nothing else with it.
 */
public final class PlaybackListener2 implements Refreshable {
    public final Fragment target;

    public PlaybackListener2(Fragment fragment) {
        this.target = fragment;
    }

    @Override
    public final void refresh() {
        // Only checks that the target is set.
        target.getClass();
    }
}
