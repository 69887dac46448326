/*
 * Hands the content resolver to Glide's Uri stream factory, which opens Uris through it.
 */
package app.media;

import android.content.ContentResolver;

import com.bumptech.glide.load.model.UriLoader;

public final class ContentStreamFactory extends UriLoader.StreamFactory {
    public ContentStreamFactory(ContentResolver contentResolver) {
        super(contentResolver);
    }
}
