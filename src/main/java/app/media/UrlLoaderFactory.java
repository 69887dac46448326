/*
 * Glide's HttpGlideUrlLoader factory under another name, with default settings.
 */
package app.media;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

public final class UrlLoaderFactory extends HttpGlideUrlLoader.Factory {
    public UrlLoaderFactory(int kind) {
        super();
    }
}
