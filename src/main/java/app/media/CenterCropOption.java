/*
 * Holds shared Glide request settings: center-crop request options and two disk cache strategies,
 * AUTOMATIC and ALL.
 */
package app.media;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class CenterCropOption {
    public static final RequestOptions INSTANCE = RequestOptions.centerCropTransform();
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy strategy = DiskCacheStrategy.ALL;
}
