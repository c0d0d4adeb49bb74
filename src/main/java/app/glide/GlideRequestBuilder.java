/*
 * Narrows the return type of RequestBuilder's chaining methods to GlideRequestBuilder, so a chain
 * such as load, then override, then priority needs no casts. Each override calls the superclass
 * and casts its result. The casts hold because these methods return this builder or a clone of it,
 * and cloning keeps the runtime class. Instances come from GlideRequests, which creates them in
 * its as method.
 */
package app.glide;


import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

// Request builder whose chained calls keep returning this type.
public class GlideRequestBuilder extends RequestBuilder {

    /**
     * Package-private, so code outside app.glide gets a builder only through GlideRequests;
     * transcodeClass is the resource type the request finally delivers.
     */
    GlideRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class<?> transcodeClass,
            Context context
    ) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder addListener(RequestListener listener) {
        return (GlideRequestBuilder) super.addListener(listener);
    }

    @Override
    public GlideRequestBuilder apply(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public GlideRequestBuilder clone() {
        // Object cloning keeps the subclass, so this cast holds.
        GlideRequestBuilder clone = (GlideRequestBuilder) super.clone();

        return clone;
    }

    @Override
    public GlideRequestBuilder decode(Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder error(int errorId) {
        return (GlideRequestBuilder) super.error(errorId);
    }

    @Override
    public GlideRequestBuilder listener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    @Override
    public GlideRequestBuilder load(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    /**
     * Catch-all model overload; the String and Drawable overloads are chosen at compile time when
     * the argument has that static type.
     */
    @Override
    public GlideRequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public GlideRequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public GlideRequestBuilder optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();

    }

    @Override
    public GlideRequestBuilder optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();

    }

    @Override
    public GlideRequestBuilder optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();

    }

    @Override
    public GlideRequestBuilder optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();

    }

    /**
     * Fixes the decoded size regardless of the target view's size.
     */
    @Override
    public GlideRequestBuilder override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);

    }

    @Override
    public GlideRequestBuilder override(int size) {
        return (GlideRequestBuilder) super.override(size);
    }

    @Override
    public GlideRequestBuilder priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    /**
     * Scales the target size. Example: 0.5 loads a 200-pixel target at 100 pixels.
     */
    @Override
    public GlideRequestBuilder sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestBuilder) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * Starts a second, smaller load at this fraction of the size that is shown until the full
     * image arrives.
     */
    @Override
    public GlideRequestBuilder thumbnail(float sizeMultiplier) {
        return (GlideRequestBuilder) super.thumbnail(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder transform(Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder transition(TransitionOptions transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public GlideRequestBuilder useAnimationPool(boolean isCacheable) {
        return (GlideRequestBuilder) super.useAnimationPool(isCacheable);
    }

}
