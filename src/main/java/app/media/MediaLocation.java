package app.media;

import android.net.Uri;

import java.util.List;

/**
 * Where a media item is read from: its uri and mime type, with its DRM settings, stream keys,
 * subtitles and, for an image, how long it shows (-9223372036854775807 when unset).
 */
public final class MediaLocation {
    public final Uri uri;
    public final String mimeType;
    public final Object drm;
    public final List streamKeys;
    public final FrozenList subtitles;
    public final long imageDurationMs;

    public MediaLocation(Uri uri, String mimeType, Object drm, List streamKeys, FrozenList subtitles, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drm = drm;
        this.streamKeys = streamKeys;
        this.subtitles = subtitles;
        this.imageDurationMs = imageDurationMs;
    }
}
