/*
 * Glide's ResourceDrawableDecoder under another name, built from a context and adding nothing.
 */
package app.media;

import android.content.Context;

import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

public final class UriDrawableDecoder extends ResourceDrawableDecoder {
    public UriDrawableDecoder(Context context) {
        super(context);
    }
}
