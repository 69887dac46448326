package app.media;

import android.net.Uri;

/**
 * One photo or video row of the media store; duration is in milliseconds and 0 for photos.
 */
public final class GalleryItem {
    public final long id;
    public final Uri uri;
    public final boolean isPhoto;
    public final int duration;
    public final String bucketName;
    public final long dateTaken;

    public GalleryItem(long id, Uri uri, boolean isPhoto, int duration, String bucketName, long dateTaken) {
        this.id = id;
        this.uri = uri;
        this.isPhoto = isPhoto;
        this.duration = duration;
        this.bucketName = bucketName;
        this.dateTaken = dateTaken;
    }
}
