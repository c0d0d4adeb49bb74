/*
 * Binds an error layout's button, image and text view. The root here is the caller's container,
 * not a view of the layout's own. The only inflate overload requires a parent, inflates the layout
 * straight into it and binds that parent, so getRoot returns the caller's ViewGroup. bind throws a
 * NullPointerException naming the first of the three IDs it cannot find.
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

public final class ViewFullscreenErrorBinding implements ViewBinding {
  /**
   * Typed as plain View because it may be any container the layout was inflated into.
   */
  private final View rootView;

  public final AppCompatButton button;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView;

  private ViewFullscreenErrorBinding(View rootView, AppCompatButton button,
      AppCompatImageView imageView, AppCompatTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewFullscreenErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message "parent" and nothing is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent, which
    // is why parent itself is then searched by bind.
    inflater.inflate(LayoutIds.viewFullscreenError, parent);
    return bind(parent);
  }

  public static ViewFullscreenErrorBinding bind(View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // id is set before each of the three lookups, so after a break it names the one that returned
    // null.
    missingId: {
      id = ViewIds.fullscreenErrorButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.fullscreenErrorImageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.fullscreenErrorTextView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // No cast is applied, so bind accepts a root of any view type.
      return new ViewFullscreenErrorBinding(rootView, button, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
