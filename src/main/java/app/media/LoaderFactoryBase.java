/*
 * Wraps an image-library loader factory and forwards both build and teardown to it unchanged.
 */
package app.media;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Hands loader building on to one of the image library's loader factories.
 */
public class LoaderFactoryBase implements ModelLoaderFactory {
    /**
     * The field is public and not final, so the delegate can be replaced; later calls go to the
     * new one.
     */
    public ModelLoaderFactory factory;

    public LoaderFactoryBase(ModelLoaderFactory factory) {
        this.factory = factory;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return factory.build(multiFactory);
    }

    @Override
    public void teardown() {
        factory.teardown();
    }
}
