/*
 * Puts one of Glide's local-URI fetchers behind the gym interface. The constructor chooses the
 * fetcher from kind, and every kind other than 1 or 2, including 0, falls back to the stream
 * fetcher. Each gym method then forwards to that single fetcher.
 */
package V;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

/**
 * Local content fetcher: kind 0 opens a stream, kind 1 a file descriptor, kind 2 an asset file
 * descriptor.
 */
public final class ne implements gym {
    public final DataFetcher fetcher;

    public ne(ContentResolver contentResolver, Uri uri, int kind) {
        switch (kind) {
            case 1:
                this.fetcher = new FileDescriptorLocalUriFetcher(contentResolver, uri);
                break;
            case 2:
                this.fetcher = new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
                break;
            default:
                this.fetcher = new StreamLocalUriFetcher(contentResolver, uri);
                break;
        }
    }

    @Override
    public final void cancel() {
        fetcher.cancel();
    }

    @Override
    public final void D() {
        fetcher.cleanup();
    }

    @Override
    public final Class<?> Z() {
        return fetcher.getDataClass();
    }

    @Override
    public final int t() {
        // Adds one to match gym.getDataSource, which subtracts one, so the first DataSource
        // constant is reported as 1.
        return fetcher.getDataSource().ordinal() + 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void m(Zjg priority, gyk callback) {
        // Unwraps the Glide Priority from Zjg; gyk is itself a Glide DataCallback, so it passes
        // straight through.
        fetcher.loadData(priority.priority, callback);
    }
}
