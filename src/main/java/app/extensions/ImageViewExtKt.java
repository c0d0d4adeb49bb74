package app.extensions;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import app.resources.Drawable2;

public abstract class ImageViewExtKt {
    /**
     * A null requestOptions leaves the request as loaded. Otherwise the options are applied on top
     * of it.
     */
    public static final void loadDrawable(ImageView imageView, Drawable drawable, RequestOptions requestOptions) {
        ne.n_2.f(imageView, "<this>");
        RequestBuilder requestBuilderLoad = Glide.with(imageView).load(drawable);
        ne.n_2.e(requestBuilderLoad, "load(...)");
        if (requestOptions != null) {
            requestBuilderLoad = requestBuilderLoad.apply(requestOptions);
            ne.n_2.e(requestBuilderLoad, "apply(...)");
        }
        requestBuilderLoad.into(imageView);
    }

    public static final void loadUrl(ImageView imageView, String url, RequestOptions requestOptions) {
        ne.n_2.f(imageView, "<this>");
        // The transition is attached before any caller options are applied.
        RequestBuilder requestBuilderTransition = Glide.with(imageView).load(url).transition(h6.k_2.k());
        ne.n_2.e(requestBuilderTransition, "transition(...)");
        if (requestOptions != null) {
            requestBuilderTransition = requestBuilderTransition.apply(requestOptions);
            ne.n_2.e(requestBuilderTransition, "apply(...)");
        }
        requestBuilderTransition.into(imageView);
    }

    /**
     * A null authorization is sent as an empty header value, so the Authorization header is always
     * present. avatar must be non-null.
     */
    public static final void loadAvatar(ImageView imageView, String avatar, String authorization) {
        ne.n_2.f(imageView, "<this>");
        ne.n_2.f(avatar, "avatar");
        ((RequestBuilder) Glide.with(imageView)
                .load(new c6.g_2(avatar, new c6.j_2.a_2().b("Authorization", authorization == null ? "" : authorization).c()))
                .apply(new RequestOptions().p0(new f6.n_2())).m(Drawable2.avatarPlaceholder)).into(imageView);
    }
}
