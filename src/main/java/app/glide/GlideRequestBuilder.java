package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import f6.p_2;

import w5.f_2;
import w5.g_2;

import y5.j_2;

// Request builder whose chained calls keep returning this type.
public class GlideRequestBuilder extends RequestBuilder {

    /**
     * Package-private, so builders are created only inside app.glide, for example by
     * GlideRequests.as.
     */
    GlideRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class<?> transcodeClass,
            Context context
    ) {
        // transcodeClass is passed through unchanged and sets the resource type this builder
        // produces.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Every override below narrows the return type with a cast. This holds only while the
     * superclass returns this builder or a copy of the same class.
     */
    @Override
    public GlideRequestBuilder s0(RequestListener<?> listener) {
        return (GlideRequestBuilder) super.s0(listener);
    }

    @Override
    public GlideRequestBuilder apply(BaseRequestOptions<?> options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    /**
     * super.clone() must keep the runtime class, or this cast fails. Any extra state added to this
     * class would need copying here before the return.
     */
    @Override
    public GlideRequestBuilder clone() {
        GlideRequestBuilder clone = (GlideRequestBuilder) super.clone();

        return clone;
    }

    @Override
    public GlideRequestBuilder decode(Class<?> resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder i(j_2 diskCacheStrategy) {
        return (GlideRequestBuilder) super.i(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder k(p_2 downsampleStrategy) {
        return (GlideRequestBuilder) super.k(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder m(int errorId) {
        return (GlideRequestBuilder) super.m(errorId);
    }

    @Override
    public GlideRequestBuilder F0(RequestListener<?> requestListener) {
        return (GlideRequestBuilder) super.F0(requestListener);
    }

    /**
     * Each load overload is overridden on its own. Calls that resolve to an overload not
     * overridden here would return the base RequestBuilder type.
     */
    @Override
    public GlideRequestBuilder load(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public GlideRequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public GlideRequestBuilder X() {
        return (GlideRequestBuilder) super.X();

    }

    @Override
    public GlideRequestBuilder Y() {
        return (GlideRequestBuilder) super.Y();

    }

    @Override
    public GlideRequestBuilder Z() {
        return (GlideRequestBuilder) super.Z();

    }

    @Override
    public GlideRequestBuilder a0() {
        return (GlideRequestBuilder) super.a0();

    }

    @Override
    public GlideRequestBuilder override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);

    }

    @Override
    public GlideRequestBuilder e0(int size) {
        return (GlideRequestBuilder) super.e0(size);
    }

    @Override
    public GlideRequestBuilder priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder j0(g_2<?> option, Object value) {
        return (GlideRequestBuilder) super.j0(option, value);
    }

    @Override
    public GlideRequestBuilder k0(f_2 key) {
        return (GlideRequestBuilder) super.k0(key);
    }

    @Override
    public GlideRequestBuilder sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder m0(boolean skipMemoryCache) {
        return (GlideRequestBuilder) super.m0(skipMemoryCache);
    }

    /**
     * The cast applies only to the returned builder, not to the thumbnail request this call sets
     * up.
     */
    @Override
    public GlideRequestBuilder thumbnail(float sizeMultiplier) {
        return (GlideRequestBuilder) super.thumbnail(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder p0(w5.l_2 transformation) {
        return (GlideRequestBuilder) super.p0(transformation);
    }

    @Override
    public GlideRequestBuilder transition(TransitionOptions<?, ?> transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public GlideRequestBuilder r0(boolean isCacheable) {
        return (GlideRequestBuilder) super.r0(isCacheable);
    }

}
