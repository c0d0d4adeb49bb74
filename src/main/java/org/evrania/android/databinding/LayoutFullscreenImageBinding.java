/*
 * Gives typed access to the image and progress views of the layout_fullscreen_image layout, under
 * a FrameLayout root. inflate inflates the layout unattached, adds it to the parent if asked, and
 * calls bind. bind finds photo_view and progress_bar, and throws a NullPointerException naming the
 * first one that is absent.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.progressview.CircularProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final CircularProgressView progressView;

  private LayoutFullscreenImageBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView imageView, @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressView = progressView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent and the view is not attached.
   */
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own FrameLayout rather than the
    // parent, which bind casts.
    View root = inflater.inflate(LayoutIds.layout_fullscreen_image, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullscreenImageBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named.
    int id;
    missingId: {
      id = ViewIds.photo_view;
      PhotoView imageView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The progress_bar id must refer to a CircularProgressView in this layout; a view of another
      // class with this id raises ClassCastException instead of the missing-id error.
      id = ViewIds.progress_bar;
      CircularProgressView progressView = (CircularProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Both children were found; a root of another class raises ClassCastException at this cast.
      return new LayoutFullscreenImageBinding((FrameLayout) rootView, imageView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names photo_view if it is absent; otherwise it names progress_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
