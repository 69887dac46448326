/*
 * Glide URL model built from a plain string address.
 */
package app.media;

import com.bumptech.glide.load.model.GlideUrl;

public final class RemoteImageUrl extends GlideUrl {
    public RemoteImageUrl(String url) {
        super(url);
    }
}
