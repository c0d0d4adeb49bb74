/*
 * Request manager that hands out GlideRequestBuilder instead of plain builders and stores its
 * default options as GlideRequestOptions. asBitmap, asGif and the load overloads in RequestManager
 * all go through as, so casting their results to GlideRequestBuilder holds.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class GlideRequests extends RequestManager {

    public GlideRequests(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context
    ) {
        super(glide, lifecycle, treeNode, context);
    }

    // Plain options are wrapped so that the stored options are always GlideRequestOptions.
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // The new instance takes the settings of the plain options through apply before it is
            // stored.
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    @Override
    public GlideRequestBuilder as(Class resourceClass) {
        // Every builder this manager creates starts here.
        return new GlideRequestBuilder(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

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

}
