/*
 * A Glide UriLoader for any data type; the given factory picks the fetcher for each Uri.
 */
package V;

import android.net.Uri;

import com.bumptech.glide.load.model.UriLoader;

public final class DoZ extends UriLoader<Object> implements Zkx<Uri, Object> {
    public DoZ(UriLoader.LocalUriFetcherFactory<Object> factory) {
        super(factory);
    }
}
