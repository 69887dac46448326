package app.media;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Holds one object handed between components: a native ad's image (a RemoteClip received from
 * the ad service, shown through drawable) or the MediaSource a DownloadController uses to save
 * its result. drawable/uri/scale describe an image; they stay empty until set by whoever resolves
 * the source.
 */
public final class ClipWrapper {
    public final Object source;
    public Object drawable;
    public Uri uri;
    public double scale = 1.0;

    public ClipWrapper(Object source) {
        this.source = source;
        if (source instanceof Drawable) drawable = source;
        else if (source instanceof Uri) uri = (Uri) source;
    }

    public final Drawable getDrawable() {
        return drawable instanceof Drawable ? (Drawable) drawable : null;
    }
}
