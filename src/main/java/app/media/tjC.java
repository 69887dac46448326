/*
 * Glide asset fetcher factory whose buildFetcher returns the gym made by u, so gym must itself be
 * a DataFetcher of Object.
 */
package app.media;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;

import V.gym;

public interface tjC extends AssetUriLoader.AssetFetcherFactory<Object> {
    gym u(AssetManager assetManager, String path);

    @Override
    default DataFetcher<Object> buildFetcher(AssetManager assetManager, String path) {
        return u(assetManager, path);
    }
}
