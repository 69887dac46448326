package app.media;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The image library's context with the feature flags it was built with.
 */
public final class ImageContext extends ContextWrapper {
    public final FeatureFlags featureFlags;

    public ImageContext(Context base, FeatureFlags featureFlags) {
        super(base);
        this.featureFlags = featureFlags;
    }
}
