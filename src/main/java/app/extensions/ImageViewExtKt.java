/*
 * Glide helpers that load a drawable, a URL or an authorized avatar into an ImageView. Each builds
 * one request tied to the view through Glide.with, optionally layers caller options on top, and
 * starts it with into(imageView).
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import app.resources.Drawable2;

public abstract class ImageViewExtKt {
    public static final void loadDrawable(ImageView imageView, Drawable drawable, RequestOptions requestOptions) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        RequestBuilder requestBuilderLoad = Glide.with(imageView).load(drawable);
        Intrinsics.checkNotNullExpressionValue(requestBuilderLoad, "load(...)");
        // Options are applied only when given; a null leaves the request as built.
        if (requestOptions != null) {
            requestBuilderLoad = requestBuilderLoad.apply(requestOptions);
            Intrinsics.checkNotNullExpressionValue(requestBuilderLoad, "apply(...)");
        }
        requestBuilderLoad.into(imageView);
    }

    public static final void loadUrl(ImageView imageView, String url, RequestOptions requestOptions) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Unlike loadDrawable, URL loads fade in with a cross-fade transition.
        RequestBuilder requestBuilderTransition = Glide.with(imageView).load(url).transition(DrawableTransitionOptions.withCrossFade());
        Intrinsics.checkNotNullExpressionValue(requestBuilderTransition, "transition(...)");
        if (requestOptions != null) {
            requestBuilderTransition = requestBuilderTransition.apply(requestOptions);
            Intrinsics.checkNotNullExpressionValue(requestBuilderTransition, "apply(...)");
        }
        requestBuilderTransition.into(imageView);
    }

    public static final void loadAvatar(ImageView imageView, String avatar, String authorization) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // avatar must be non-null, while authorization may be null and is then sent as an empty
        // Authorization header value rather than left out. The image is circle-cropped, and
        // Drawable2.avatarPlaceholder shows if loading fails.
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        ((RequestBuilder) Glide.with(imageView)
                .load(new GlideUrl(avatar, new LazyHeaders.Builder().addHeader("Authorization", authorization == null ? "" : authorization).build()))
                .apply(new RequestOptions().transform(new CircleCrop())).error(Drawable2.avatarPlaceholder)).into(imageView);
    }
}
