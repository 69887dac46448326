package app.media;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.DataSource;

/**
 * Loads a media store uri at a size, through the file loader when the file can be read and the
 * media loader otherwise.
 */
public final class MediaStoreUriFetcher implements Fetcher {
    public final Context context;
    public final DataLoader fileLoader;
    public final DataLoader mediaLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;

    public MediaStoreUriFetcher(Context context, DataLoader fileLoader, DataLoader mediaLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.mediaLoader = mediaLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    /**
     * The data is on the device.
     */
    @Override
    public final Object dataSource() {
        return DataSource.LOCAL;
    }
}
