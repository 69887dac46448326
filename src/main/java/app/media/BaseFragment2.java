package app.media;

/** A panel that edits one clip of the project, trackIndex; while tracking, playback stays in that clip. */
public abstract class BaseFragment2 extends BaseFragment {
    public int trackIndex;
    /** Set once the panel has changed the clip. */
    public boolean dirty;

    public boolean isTracking() {
        return isReady();
    }
}
