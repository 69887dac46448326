/*
 * Wraps one of Glide's rewinder factories, chosen once by kind, and forwards every build and
 * data-class query to it.
 */
package app.media;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

/**
 * Kind 0 rewinds buffers, kind 2 file descriptors.
 */
public final class RewinderFactory implements DataRewinder.Factory {
    public final DataRewinder.Factory factory;

    public RewinderFactory(int kind) {
        // Only kind 2 picks file descriptors; every other kind, not just 0, falls back to byte
        // buffers.
        this.factory = kind == 2 ? new ParcelFileDescriptorRewinder.Factory() : new ByteBufferRewinder.Factory();
    }

    @Override
    public final DataRewinder build(Object data) {
        return factory.build(data);
    }

    @Override
    public final Class getDataClass() {
        return factory.getDataClass();
    }
}
