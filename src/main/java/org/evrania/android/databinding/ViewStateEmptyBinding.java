/*
 * Binds an empty-state layout's button, image and text view. The root is the container the layout
 * is inflated into. The only inflate overload requires a parent, inflates the layout into it and
 * binds that parent, so getRoot returns the caller's ViewGroup. bind searches for the three views
 * in order and throws on the first absent one.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ViewStateEmptyBinding implements ViewBinding {
  private final View rootView;

  /**
   * Set from the constructor parameter named button, which bind fills from the emptyStateButton
   * lookup.
   */
  public final AppCompatButton buttonRetryEmpty;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView;

  private ViewStateEmptyBinding(View rootView, AppCompatButton button,
      AppCompatImageView imageView, AppCompatTextView textView) {
    this.rootView = rootView;
    this.buttonRetryEmpty = button;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewStateEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked before inflating, so a null parent is rejected with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the children can be found by
    // searching parent.
    inflater.inflate(LayoutIds.viewStateEmpty, parent);
    return bind(parent);
  }

  public static ViewStateEmptyBinding bind(View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that returned null.
    missingId: {
      id = ViewIds.emptyStateButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.emptyStateImageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.emptyStateTextView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // No cast is made, so any view type is accepted as root.
      return new ViewStateEmptyBinding(rootView, button, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
