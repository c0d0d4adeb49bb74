/*
 * Binds a close-button layout whose FrameLayout root holds one required ImageView. Both inflate
 * overloads end in bind, and bind can also be given an existing view. bind throws a
 * NullPointerException naming the image's resource when it is absent.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ViewTaskDetailCloseButtonBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imageView;

  private ViewTaskDetailCloseButtonBinding(FrameLayout rootView,
      ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewTaskDetailCloseButtonBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  public static ViewTaskDetailCloseButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; the explicit addView below is the only attachment and fails on a
    // null parent.
    View root = inflater.inflate(LayoutIds.viewTaskDetailCloseButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTaskDetailCloseButtonBinding bind(View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // The single lookup still writes id first, so the message after the block can name it.
    missingId: {
      id = ViewIds.taskDetailCloseImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewTaskDetailCloseButtonBinding((FrameLayout) rootView, imageView);
    }
    // Reached only when the image lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
