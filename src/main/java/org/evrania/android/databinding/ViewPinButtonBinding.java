/*
 * Binds a PIN button layout that is inflated into a caller-supplied parent. The parent then serves
 * as the binding's root, holding one required TextView. inflate rejects a null parent, inflates
 * into it and passes the parent to bind. bind throws a NullPointerException naming the text view's
 * ID if it is not found.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ViewPinButtonBinding implements ViewBinding {
  private final View rootView;

  public final TextView textView;

  private ViewPinButtonBinding(View rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewPinButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails fast, before any inflation, when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to the non-null parent, so the text view
    // becomes a descendant of parent.
    inflater.inflate(LayoutIds.viewPinButton, parent);
    return bind(parent);
  }

  public static ViewPinButtonBinding bind(View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.pinButtonTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Stored without a cast, so the root may be any view type.
      return new ViewPinButtonBinding(rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
