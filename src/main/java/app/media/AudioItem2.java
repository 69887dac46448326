/*
 * Immutable entry of the audio list: uri, display title, artist and duration in milliseconds. A
 * row with a null uri and duration -2 stands for the inline player row.
 */
package app.media;

import android.net.Uri;

public final class AudioItem2 {
    public final Uri uri;
    public final int duration;
    public final String title;
    public final String artist;

    public AudioItem2(Uri uri, String title, String artist, int duration) {
        this.uri = uri;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
    }
}
