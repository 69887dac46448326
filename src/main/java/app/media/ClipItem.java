package app.media;

import android.net.Uri;

/** One picture of a slideshow: its uri, duration in ms, effect style and position. */
public final class ClipItem {
    public Uri uri;
    public int duration;
    public int style;
    public float position;
}
