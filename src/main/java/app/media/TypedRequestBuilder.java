/*
 * Wraps a Glide RequestBuilder. Each step replaces the held builder with the one Glide returns and
 * hands back this same wrapper, so calls chain. Many methods are alternate names that delegate to
 * a single step. into and submit start the load. Because steps change this wrapper in place,
 * reusing it carries earlier options into the next request unless clone is called first.
 */
package app.media;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A load request being built; each step changes this request and returns it.
 */
public final class TypedRequestBuilder implements Cloneable {
    /**
     * Always whatever the last step returned; later steps build on it.
     */
    public RequestBuilder builder;

    public TypedRequestBuilder(RequestBuilder builder) {
        this.builder = builder;
    }

    public final TypedRequestBuilder load(Object model) {
        // Stores Glide's returned builder rather than assuming the old one was modified.
        builder = builder.load(model);
        return this;
    }

    /**
     * source and gg both just call load.
     */
    public final TypedRequestBuilder source(Object model) {
        return load(model);
    }

    public final TypedRequestBuilder gg(Object model) {
        return load(model);
    }

    public final TypedRequestBuilder applyDefaults() {
        // The defaults are only centerCrop; withDefaults, withDefaultTransform and V all lead
        // here.
        builder = (RequestBuilder) builder.centerCrop();
        return this;
    }

    public final TypedRequestBuilder withDefaults() {
        return applyDefaults();
    }

    public final TypedRequestBuilder withDefaultTransform() {
        return applyDefaults();
    }

    public final TypedRequestBuilder V() {
        return applyDefaults();
    }

    public final TypedRequestBuilder withCacheStrategy(DiskCacheStrategy strategy) {
        // cacheStrategy, withStrategy, withCacheOption and D all delegate to this method.
        builder = (RequestBuilder) builder.diskCacheStrategy(strategy);
        return this;
    }

    public final TypedRequestBuilder cacheStrategy(DiskCacheStrategy strategy) {
        return withCacheStrategy(strategy);
    }

    public final TypedRequestBuilder withStrategy(DiskCacheStrategy strategy) {
        return withCacheStrategy(strategy);
    }

    public final TypedRequestBuilder withCacheOption(DiskCacheStrategy strategy) {
        return withCacheStrategy(strategy);
    }

    public final TypedRequestBuilder D(DiskCacheStrategy strategy) {
        return withCacheStrategy(strategy);
    }

    public final TypedRequestBuilder apply(BaseRequestOptions options) {
        builder = builder.apply(options);
        return this;
    }

    public final TypedRequestBuilder set(Option option, Object value) {
        builder = (RequestBuilder) builder.set(option, value);
        return this;
    }

    public final TypedRequestBuilder transform(Transformation transformation) {
        builder = (RequestBuilder) builder.transform(transformation);
        return this;
    }

    public final TypedRequestBuilder transform(Transformation transformation, boolean isRequired) {
        // true applies transform, which requires the transformation; false applies
        // optionalTransform, which skips resource types the transformation does not support.
        builder = (RequestBuilder) (isRequired ? builder.transform(transformation) : builder.optionalTransform(transformation));
        return this;
    }

    public final TypedRequestBuilder I(Transformation transformation, boolean isRequired) {
        return transform(transformation, isRequired);
    }

    public final TypedRequestBuilder override(int width, int height) {
        // Fixes the loaded size in pixels instead of taking it from the target view.
        builder = (RequestBuilder) builder.override(width, height);
        return this;
    }

    public final TypedRequestBuilder B(int width, int height) {
        return override(width, height);
    }

    public final TypedRequestBuilder listener(RequestListener listener) {
        builder = builder.listener(listener);
        return this;
    }

    public final TypedRequestBuilder gD(RequestListener listener) {
        return listener(listener);
    }

    public final Target into(ImageView view) {
        // Starts the load into the view and returns Glide's target for it; intoView and r delegate
        // here.
        return builder.into(view);
    }

    public final Target intoView(ImageView view) {
        return into(view);
    }

    public final Target r(ImageView view) {
        return into(view);
    }

    public final FrameFuture submit(int width, int height) {
        // Loads at the given pixel size with no view and wraps Glide's future in a FrameFuture.
        return new FrameFuture(builder.submit(width, height));
    }

    public final FrameFuture gZ(int width, int height) {
        return submit(width, height);
    }

    @Override
    public final TypedRequestBuilder clone() {
        // Wraps a clone of the builder, so later steps on the copy do not reach this wrapper.
        return new TypedRequestBuilder(builder.clone());
    }
}
