package app.media;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;

/**
 * Media store Uris opened through a query, as a stream or as a file descriptor.
 */
public final class QueryUriFactory extends LoaderFactoryBase {
    public QueryUriFactory(Context context, Class dataClass) {
        super(dataClass == ParcelFileDescriptor.class ? new QMediaStoreUriLoader.FileDescriptorFactory(context) : new QMediaStoreUriLoader.InputStreamFactory(context));
    }
}
