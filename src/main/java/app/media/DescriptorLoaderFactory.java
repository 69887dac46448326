package app.media;

import android.content.Context;

import com.bumptech.glide.load.model.DirectResourceLoader;

public final class DescriptorLoaderFactory extends LoaderFactoryBase {
    public DescriptorLoaderFactory(Context context, int kind) {
        super(DirectResourceLoader.assetFileDescriptorFactory(context));
    }
}
