/*
 * Adapts a Glide asset fetcher to the gym interface: the fetcher is chosen once by kind in the
 * constructor, and each call is forwarded to it.
 */
package app.media;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import V.Zjg;
import V.gyk;
import V.gym;

/**
 * Opens an asset by path: kind 1 as a file descriptor, other kinds as a stream.
 */
public final class gra implements gym {
    public final DataFetcher fetcher;

    public gra(AssetManager assetManager, String path, int kind) {
        // Any kind other than 1, including 0, gets the stream fetcher.
        if (kind == 1) {
            this.fetcher = new FileDescriptorAssetPathFetcher(assetManager, path);
        } else {
            this.fetcher = new StreamAssetPathFetcher(assetManager, path);
        }
    }

    @Override
    public final void cancel() {
        this.fetcher.cancel();
    }

    @Override
    public final void D() {
        // D is the cleanup step, releasing what loadData opened.
        this.fetcher.cleanup();
    }

    @Override
    public final Class<?> Z() {
        return this.fetcher.getDataClass();
    }

    @Override
    public final int t() {
        // Shifts the DataSource ordinal up by one, so the enum's first constant yields 1 and the
        // result is never 0.
        return this.fetcher.getDataSource().ordinal() + 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void m(Zjg priority, gyk callback) {
        this.fetcher.loadData(priority.priority, callback);
    }
}
