/*
 * Holds a single string constant, TAG, and no behaviour.
 */
package app.media;

public final class MediaUtil {
    public static final String TAG = "VorbisUtil";
}
