package app.media;

import android.net.Uri;
import android.os.Bundle;

/**
 * How a media item was requested: the uri and search query given, and any extras; all null when
 * unknown.
 */
public final class RequestInfo {
    public static final RequestInfo EMPTY = new RequestInfo(null, null, null);

    public final Uri mediaUri;
    public final String searchQuery;
    public final Bundle extras;

    public RequestInfo(Uri mediaUri, String searchQuery, Bundle extras) {
        this.mediaUri = mediaUri;
        this.searchQuery = searchQuery;
        this.extras = extras;
    }
}
