/*
 * Wraps the view_button_next layout and exposes only its root LinearLayout, because no child view
 * is bound. inflate inflates the layout unattached, adds it to the parent if asked, and passes the
 * root to bind, which checks it for null and casts it.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class ViewButtonNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewButtonNextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewButtonNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout's LinearLayout, the object bind
    // casts.
    View root = inflater.inflate(LayoutIds.view_button_next, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonNextBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout raises ClassCastException.
    return new ViewButtonNextBinding((LinearLayout) rootView);
  }
}
