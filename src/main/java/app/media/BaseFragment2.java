package app.media;

/** A panel that edits one clip of the project, trackIndex; while tracking, playback stays in that clip. */
public abstract class BaseFragment2 extends BaseFragment {
    public int trackIndex;

    public boolean isTracking() {
        return isReady();
    }
}
