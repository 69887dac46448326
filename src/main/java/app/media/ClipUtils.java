package app.media;

public final class ClipUtils {

    /** Puts clip index back to its plain placement after a rotation or crop; see EditorUtils.computeTrackScale. */
    public static final BitmapPair resetClip(Timeline2 timeline, boolean clear, int index) {
        return EditorUtils.computeTrackScale(timeline, clear, index);
    }
}
