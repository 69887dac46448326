package app.media;

import android.view.ContentInfo;

/**
 * Content info as the platform built it (API 31 and above).
 */
public final class muD {
    public final ContentInfo info;

    public muD(ContentInfo info) {
        this.info = info;
    }
}
