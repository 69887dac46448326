/*
 * Holds Glide's shared UnitModelLoader factory, whose loader passes a model through as its data.
 */
package app.media;

import com.bumptech.glide.load.model.UnitModelLoader;

public final class IdentityLoaderFactory {
    public static final UnitModelLoader.Factory INSTANCE = UnitModelLoader.Factory.getInstance();
}
