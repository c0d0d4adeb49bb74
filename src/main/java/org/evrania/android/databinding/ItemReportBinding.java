/*
 * Gives typed access to the two text views of the item_report layout, whose root is a
 * LinearLayoutCompat. inflate inflates the layout unattached, adds it to the parent if asked, and
 * calls bind. bind finds t0_tv and then t2_tv, and throws a NullPointerException naming the first
 * one that is absent.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * The parameters keep their id-based names but are stored under other names: firstText holds the
   * t0_tv view and secondText the t2_tv view.
   */
  private ItemReportBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView t0Tv,
      @NonNull AppCompatTextView t2Tv) {
    this.rootView = rootView;
    this.firstText = t0Tv;
    this.secondText = t2Tv;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means root is the layout's own top view, which bind then casts to
    // LinearLayoutCompat.
    View root = inflater.inflate(LayoutIds.item_report, parent, false);
    if (attachToParent) {
      // Used only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named.
    int id;
    missingId: {
      id = ViewIds.t0_tv;
      AppCompatTextView t0Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t0Tv == null) {
        break missingId;
      }

      id = ViewIds.t2_tv;
      AppCompatTextView t2Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t2Tv == null) {
        break missingId;
      }

      // Both lookups found a view; a root of another class raises ClassCastException here.
      return new ItemReportBinding((LinearLayoutCompat) rootView, t0Tv, t2Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is the lookup that failed, so the message names t0_tv if it is absent, even when t2_tv is
    // absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
