/*
 * Serves two Glide roles from one object. As a ResourceEncoder it passes both the encode strategy
 * and the encoding itself to a GifDrawableEncoder that it owns. As a FileLoader file opener it
 * opens files as read-only ParcelFileDescriptors, closes them, and reports that type.
 */
package app.media;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Kind 13 writes animated images to the cache; kind 8 opens files as read-only descriptors.
 */
public final class KindEncoder implements ResourceEncoder, FileLoader.FileOpener {
    public final int kind;
    public final GifDrawableEncoder encoder = new GifDrawableEncoder();

    public KindEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return encoder.getEncodeStrategy(options);
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        // The data must be a Glide Resource, because the cast throws ClassCastException on
        // anything else.
        return encoder.encode((com.bumptech.glide.load.engine.Resource) data, file, options);
    }

    @Override
    public final Object open(File file) throws FileNotFoundException {
        // If the file is missing or cannot be opened, this throws FileNotFoundException and no
        // descriptor is returned.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public final void close(Object descriptor) throws IOException {
        ((ParcelFileDescriptor) descriptor).close();
    }

    /**
     * This has to match what open returns, since FileLoader uses it as the class of the loaded
     * data.
     */
    @Override
    public final Class getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
