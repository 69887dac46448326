package app.media;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Disk caching of image loads: decoded video frames keep their resized result. */
public final class CacheStrategy {
    public static final DiskCacheStrategy FRAME_STRATEGY = DiskCacheStrategy.RESOURCE;
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
}
