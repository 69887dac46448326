/*
 * A mutable box for one downloader, read and written through its field.
 */
package app.media;

public final class ResultHolder {
    public ParcelableHolder downloader;
}
