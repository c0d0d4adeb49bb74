/*
 * Shows a progress view while Glide loads an image into an ImageView, then reveals the image.
 * displayImage shows both views, registers updateProgress with GlideProgressModule under the
 * request URL, then starts the load. GlideImageListener unregisters that key and hides the
 * progress view whether the load succeeds or fails.
 */
package org.evrania.android.presentation.ui.chat.core.progressimageloader;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import org.evrania.android.presentation.views.progressview.CircularProgressView;

public class ProgressImageBinder {

    private CircularProgressView progressView;
    private ImageView imageView;

    public ProgressImageBinder(ImageView imageView, CircularProgressView progressView) {
        this.imageView = imageView;
        this.progressView = progressView;
    }

    private void showImage() {
        // Views are switched only when both are present; if either is missing the progress view
        // stays as it is.
        if (progressView != null && imageView != null) {
            progressView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private void showLoading() {
        if (progressView != null) progressView.setVisibility(View.VISIBLE);
        if (imageView != null) imageView.setVisibility(View.VISIBLE);
    }

    private void updateProgress(long bytesRead, long totalBytes) {
        if (progressView != null && totalBytes > 0) {
            // Scales bytes to a whole percentage, e.g. 512 of 2,048 bytes gives 25; the
            // positive-total check skips unknown lengths (-1) and avoids dividing by zero.
            progressView.setProgress((int) (bytesRead * 100 / totalBytes));
        }
    }

    private void loadImage(String requestUrl, RequestOptions options) {
        if (options == null) {
            Glide.with(imageView.getContext())
                    .load(requestUrl)
                    .thumbnail(.5f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new GlideImageListener(requestUrl))
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(requestUrl)
                    .thumbnail(.5f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .listener(new GlideImageListener(requestUrl))
                    .into(imageView);
        }
    }

    private void clearGlideCache() {
        if (imageView != null) {
            Glide.with(imageView.getContext()).b();
            Glide.with(imageView.getContext()).a();
        }
    }

    public void displayImage(final String requestUrl, RequestOptions options) {
        // A null URL returns before any view or registration change.
        if (requestUrl == null) return;

        showLoading();
        // Registration comes before the load so that the first body reads already find the
        // callback in the map.
        GlideProgressModule.registerListener(requestUrl, this::updateProgress);
        clearGlideCache();
        loadImage(requestUrl, options);
    }

    /**
     * Both outcomes unregister the URL so the static map does not keep this binder's callback;
     * returning false lets Glide set the drawable or error on the target as usual.
     */
    private final class GlideImageListener implements RequestListener<Drawable> {
        private final String url;

        GlideImageListener(String url) {
            this.url = url;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            GlideProgressModule.unregisterListener(url);
            showImage();
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model,
                                       Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            GlideProgressModule.unregisterListener(url);
            showImage();
            return false;
        }
    }
}
