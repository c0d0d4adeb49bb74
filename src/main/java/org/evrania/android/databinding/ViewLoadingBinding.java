/*
 * Wraps a layout whose root view is itself a ProgressBar, so getRoot and progressBarLoading return
 * the same object. bind performs no child lookups; it only checks for null and casts.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class ViewLoadingBinding implements ViewBinding {
  private final ProgressBar rootView;

  /**
   * Same instance as rootView, since bind passes the one ProgressBar for both.
   */
  public final ProgressBar progressBarLoading;

  private ViewLoadingBinding(ProgressBar rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBarLoading = progressBar;
  }

  @Override
  public ProgressBar getRoot() {
    return rootView;
  }

  public static ViewLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is left false here; the explicit addView below does the attaching. It throws
    // NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(LayoutIds.viewLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLoadingBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored without
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ProgressBar.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new ViewLoadingBinding(progressBar, progressBar);
  }
}
