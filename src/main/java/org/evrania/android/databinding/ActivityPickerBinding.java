/*
 * Binds the picker layout, rooted at a LinearLayout, to typed fields for three buttons, two
 * images, a RecyclerView and a text view. inflate inflates the layout, optionally attaches it to a
 * parent, and hands it to bind. bind finds each required child by ID and constructs the binding
 * only when all seven are present, so no public field is null.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Only bind calls this, after every lookup succeeded; arguments map to fields by position.
   */
  private ActivityPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull AppCompatButton thirdButton, @NonNull AppCompatImageView firstImageView,
      @NonNull AppCompatImageView secondImageView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  /**
   * Returns the LinearLayout root that bind received, without a cast at the call site.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach; the root is left for the caller to place.
   */
  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params for parent without
    // being added yet.
    View root = inflater.inflate(LayoutIds.activity_picker, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding per call. Throws NullPointerException for the first missing child, or
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityPickerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its ID.
    int id;
    missingId: {
      // firstButton and secondButton come from the picker-prefixed IDs, while thirdButton uses
      // ViewIds.thirdButton; if several are missing, only the earliest in this order is named.
      id = ViewIds.pickerFirstButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.pickerSecondButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.thirdButton;
      AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.firstImageView;
      AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = ViewIds.secondImageView;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The textView field is filled from ViewIds.pickerTextView.
      id = ViewIds.pickerTextView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast happens only after every lookup above has returned a view.
      return new ActivityPickerBinding((LinearLayout) rootView, firstButton, secondButton,
          thirdButton, firstImageView, secondImageView, recyclerView, textView);
    }
    // id still names the failed lookup, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
