/*
 * Makes Glide data rewinders for input streams by passing each build to an
 * InputStreamRewinder.Factory backed by the given array pool.
 */
package app.media;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.InputStreamRewinder;

public final class StreamRewinderFactory implements DataRewinder.Factory {
    public final InputStreamRewinder.Factory factory;

    public StreamRewinderFactory(ByteArrayPool arrayPool) {
        this.factory = new InputStreamRewinder.Factory(arrayPool);
    }

    @Override
    public final DataRewinder build(Object data) {
        // The cast means data that is not an InputStream fails with ClassCastException.
        return factory.build((java.io.InputStream) data);
    }

    @Override
    public final Class getDataClass() {
        return factory.getDataClass();
    }
}
