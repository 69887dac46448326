package app.media;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * A chosen media entry with its trim range (fractions of the clip) and its fade-in alpha range.
 */
public final class MediaItem2 {
    public MediaState media;
    public float startFraction;
    public float endFraction = 1.0f;
    public float startAlpha;
    public float endAlpha = 1.0f;

    /** The chosen picture or video itself. */
    public final MediaState getSource() {
        return media;
    }

    /** The file name of the entry. */
    public final String getName() {
        return new File(media.path).getName();
    }

    /** The mime type its file name's extension stands for, or null. */
    public final String getMime() {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(getName()));
    }
}
