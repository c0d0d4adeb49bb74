/*
 * Wraps a layout whose root is itself a RecyclerView, so getRoot and recyclerView return the same
 * object. bind makes no child lookups; it only checks for null and casts.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class ViewSelectCompanyPopupBinding implements ViewBinding {
  private final RecyclerView rootView;

  /**
   * Same instance as rootView, since bind passes one RecyclerView for both.
   */
  public final RecyclerView recyclerView;

  private ViewSelectCompanyPopupBinding(RecyclerView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static ViewSelectCompanyPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSelectCompanyPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does it once when asked, and throws on a null
    // parent.
    View root = inflater.inflate(LayoutIds.viewSelectCompanyPopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSelectCompanyPopupBinding bind(View rootView) {
    // Casting null would succeed, so this check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ViewSelectCompanyPopupBinding(recyclerView, recyclerView);
  }
}
