package app.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import f6.p_2;

import w5.g_2;
import w5.l_2;

import y5.j_2;

// Request options whose chained calls keep returning this type.
public final class GlideRequestOptions extends RequestOptions {

    /**
     * Each override only narrows the return type. The cast holds only while the superclass returns
     * this instance, or a copy of the same runtime class.
     */
    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions i(j_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.i(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions k(p_2 downsampleStrategy) {
        return (GlideRequestOptions) super.k(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions l(int resourceId) {
        return (GlideRequestOptions) super.l(resourceId);
    }

    @Override
    public GlideRequestOptions m(int errorId) {
        return (GlideRequestOptions) super.m(errorId);
    }

    /**
     * Overridden one by one: any chained call left without an override returns the base type and
     * ends the typed chain.
     */
    @Override
    public GlideRequestOptions X() {
        return (GlideRequestOptions) super.X();

    }

    @Override
    public GlideRequestOptions Y() {
        return (GlideRequestOptions) super.Y();

    }

    @Override
    public GlideRequestOptions Z() {
        return (GlideRequestOptions) super.Z();

    }

    @Override
    public GlideRequestOptions a0() {
        return (GlideRequestOptions) super.a0();

    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);

    }

    @Override
    public GlideRequestOptions e0(int size) {
        return (GlideRequestOptions) super.e0(size);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions j0(g_2<?> option, Object value) {
        return (GlideRequestOptions) super.j0(option, value);
    }

    @Override
    public GlideRequestOptions k0(w5.f_2 key) {
        return (GlideRequestOptions) super.k0(key);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions m0(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.m0(skipMemoryCache);
    }

    @Override
    public GlideRequestOptions p0(l_2 transformation) {
        return (GlideRequestOptions) super.p0(transformation);
    }

    @Override
    public GlideRequestOptions r0(boolean isCacheable) {
        return (GlideRequestOptions) super.r0(isCacheable);
    }

    /**
     * The passed options are merged into this instance. The argument may be any BaseRequestOptions
     * and need not be a GlideRequestOptions.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public GlideRequestOptions e() {
        return (GlideRequestOptions) super.e();

    }

    /**
     * The cast needs super.clone() to keep the runtime class. A copy typed as plain RequestOptions
     * would fail here with ClassCastException.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

}
