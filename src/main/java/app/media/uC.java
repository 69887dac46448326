/*
 * Static helpers over the platform ContentInfo.Builder, which needs API 31: one creates a builder
 * from a clip and a source, and the others set the link uri, flags and extras on it in place.
 */
package app.media;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class uC {
    public static ContentInfo.Builder B(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void F(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void I(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void L(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
