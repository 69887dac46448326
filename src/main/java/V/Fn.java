/*
 * A Glide local-Uri fetcher factory whose build delegates to D, which returns a gym for each Uri.
 */
package V;

import android.net.Uri;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.UriLoader;

public interface Fn extends UriLoader.LocalUriFetcherFactory<Object> {
    gym D(Uri uri);

    @Override
    default DataFetcher<Object> build(Uri uri) {
        return D(uri);
    }
}
