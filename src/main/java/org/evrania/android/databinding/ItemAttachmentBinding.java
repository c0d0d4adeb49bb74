/*
 * Binds a small layout: a ConstraintLayout root with an image button, an image, a progress bar and
 * a text view. inflate builds the tree from LayoutIds.itemAttachment and passes the root to bind,
 * which looks up the four children in that order. The first one missing ends in a
 * NullPointerException naming its ID; otherwise the private constructor stores them.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imageButtonRemove;

  @NonNull
  public final AppCompatImageView imageViewAttachment;

  @NonNull
  public final ProgressBar progressBarAttachment;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Parameter names differ from the fields: button fills imageButtonRemove, image fills
   * imageViewAttachment and progressBar fills progressBarAttachment.
   */
  private ItemAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton button, @NonNull AppCompatImageView image,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.imageButtonRemove = button;
    this.imageViewAttachment = image;
    this.progressBarAttachment = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does it and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.itemAttachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it holds the failing ID. With
    // attachmentImage absent, the progress bar and text are not searched and attachmentImage is
    // reported.
    missingId: {
      id = ViewIds.attachmentButton;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.attachmentImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.attachmentText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all four children are found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemAttachmentBinding((ConstraintLayout) rootView, button, image, progressBar,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
