/*
 * Gives typed access to the image and progress views of the view_chat_image layout, under a
 * FrameLayout root. inflate inflates the layout unattached, adds it to the parent if asked, and
 * calls bind. bind finds image_view and then progress_bar, and throws a NullPointerException
 * naming the first one that is absent.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.progressview.CircularProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CircularProgressView progressView;

  private ViewChatImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull CircularProgressView progressView) {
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
   * Equivalent to inflate(inflater, null, false): no parent and no attachment.
   */
  public static ViewChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate hands back the FrameLayout root rather than the parent.
    View root = inflater.inflate(LayoutIds.view_chat_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatImageBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named.
    int id;
    missingId: {
      id = ViewIds.image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      // In this layout, progress_bar must be a CircularProgressView; a view of another class with
      // this id fails the cast instead of triggering the missing-id error.
      CircularProgressView progressView = (CircularProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Both children resolved; a root that is not a FrameLayout raises ClassCastException here.
      return new ViewChatImageBinding((FrameLayout) rootView, imageView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds image_view or progress_bar, whichever lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
