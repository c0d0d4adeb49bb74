/*
 * Binds the PIN layout, rooted at a LinearLayout, to typed fields for two PIN views, a PIN
 * keyboard, a progress bar, a spacer and two text views. inflate inflates the layout, optionally
 * attaches it, and calls bind. Apart from the root, bind looks up seven children by ID;
 * containerLayout is not looked up but is the root itself. The binding is built only when every
 * lookup succeeds, so every public field is non-null.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.PinView;
import org.evrania.android.presentation.views.pinkeyboard.PinKeyboardView;

public final class ActivityPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with ViewIds.pinLinearLayout; it is a separate view from containerLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final PinView secondPinView;

  @NonNull
  public final PinKeyboardView pinKeyboard;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, because bind assigns it the cast root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  /**
   * Private, so instances come only from bind; arguments map to fields by position.
   */
  private ActivityPinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull PinView firstPinView, @NonNull PinView secondPinView,
      @NonNull PinKeyboardView pinKeyboard, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout containerLayout, @NonNull Space space,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.firstPinView = firstPinView;
    this.secondPinView = secondPinView;
    this.pinKeyboard = pinKeyboard;
    this.progressBar = progressBar;
    this.containerLayout = containerLayout;
    this.space = space;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  /**
   * Returns the root LinearLayout, the same object held by containerLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here, because attachToRoot is false.
    View root = inflater.inflate(LayoutIds.activity_pin, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding each call. Throws NullPointerException naming the first missing child,
   * or ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its ID.
    int id;
    missingId: {
      // Lookups stop at the first null; if both pinKeyboard and space are missing, only
      // pinKeyboard is reported.
      id = ViewIds.pinLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.firstPinView;
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      id = ViewIds.secondPinView;
      PinView secondPinView = ViewBindings.findChildViewById(rootView, id);
      if (secondPinView == null) {
        break missingId;
      }

      id = ViewIds.pinKeyboard;
      PinKeyboardView pinKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (pinKeyboard == null) {
        break missingId;
      }

      id = ViewIds.pinProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup happens here, so id is not changed. This cast runs before the remaining lookups,
      // so a root that is not a LinearLayout throws ClassCastException even when space or the text
      // views are also missing.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.pinFirstTextView;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.pinSecondTextView;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as containerLayout.
      return new ActivityPinBinding((LinearLayout) rootView, linearLayout, firstPinView,
          secondPinView, pinKeyboard, progressBar, containerLayout, space, firstTextView,
          secondTextView);
    }
    // id holds the ID of the failed lookup, and getResourceName converts it to a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
