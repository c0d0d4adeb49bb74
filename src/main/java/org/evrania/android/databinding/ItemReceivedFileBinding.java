/*
 * Gives typed access to the views of the item_received_file layout, so callers avoid their own id
 * lookups. Either inflate overload inflates the layout unattached, adds it to the parent if asked,
 * and passes the new root to bind. bind searches the root's descendants for eight ids in a fixed
 * order and builds the binding only when all of them are present. The first absent id ends the
 * search and is reported by resource name in a NullPointerException. The root itself must be a
 * CardView, because bind casts it to one.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once by the private constructor, so a binding stays tied to
 * the one view tree it was built from.
 */
public final class ItemReceivedFileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView t10Tv;

  @NonNull
  public final AppCompatTextView t11Tv;

  @NonNull
  public final AppCompatTextView t12Tv;

  @NonNull
  public final AppCompatTextView t13Tv;

  @NonNull
  public final AppCompatTextView t1Tv;

  @NonNull
  public final AppCompatTextView t29Tv;

  @NonNull
  public final AppCompatTextView t9Tv;

  /**
   * Private, so instances come only from bind, which passes a view for each argument only after
   * finding it.
   */
  private ItemReceivedFileBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView t10Tv, @NonNull AppCompatTextView t11Tv,
      @NonNull AppCompatTextView t12Tv, @NonNull AppCompatTextView t13Tv,
      @NonNull AppCompatTextView t1Tv, @NonNull AppCompatTextView t29Tv,
      @NonNull AppCompatTextView t9Tv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.t10Tv = t10Tv;
    this.t11Tv = t11Tv;
    this.t12Tv = t12Tv;
    this.t13Tv = t13Tv;
    this.t1Tv = t1Tv;
    this.t29Tv = t29Tv;
    this.t9Tv = t9Tv;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root unattached, and no parent supplies layout
    // params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand makes inflate return the layout's own top
    // view rather than the parent, which bind needs for its CardView cast; with a non-null parent,
    // inflate still builds layout params from it.
    View root = inflater.inflate(LayoutIds.item_received_file, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedFileBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named.
    int id;
    missingId: {
      id = ViewIds.constraint_layout;
      // A view that has this id but another class raises ClassCastException here rather than the
      // missing-id message; only a null result breaks out.
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.t10_tv;
      AppCompatTextView t10Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t10Tv == null) {
        break missingId;
      }

      id = ViewIds.t11_tv;
      AppCompatTextView t11Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t11Tv == null) {
        break missingId;
      }

      id = ViewIds.t12_tv;
      AppCompatTextView t12Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t12Tv == null) {
        break missingId;
      }

      id = ViewIds.t13_tv;
      AppCompatTextView t13Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t13Tv == null) {
        break missingId;
      }

      id = ViewIds.t1_tv;
      AppCompatTextView t1Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t1Tv == null) {
        break missingId;
      }

      id = ViewIds.t29_tv;
      AppCompatTextView t29Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t29Tv == null) {
        break missingId;
      }

      id = ViewIds.t9_tv;
      AppCompatTextView t9Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t9Tv == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned a view; the root is cast last, so a root
      // that is not a CardView fails only after every child has been found.
      return new ItemReceivedFileBinding((CardView) rootView, constraintLayout, progressBar, t10Tv,
          t11Tv, t12Tv, t13Tv, t1Tv, t29Tv, t9Tv);
    }
    // A break lands here with id set to the first lookup that failed: if both t10_tv and t11_tv
    // are absent, only t10_tv is named, because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
