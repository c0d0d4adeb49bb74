/*
 * Gives typed access to a LinearLayout-rooted layout that holds a button, a progress bar and a
 * text view, all found under fingerprint-prefixed ids. bind looks up the button and the progress
 * bar, takes the root by cast as the layout field, then looks up the text view. The first missing
 * id ends the block and is reported in a NullPointerException. inflate builds the tree from
 * LayoutIds.activityTormeTix and delegates to bind.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class ActivityTormeTixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Same object as rootView; bind assigns it from the root by cast.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * The parameter order (button, progressBar, layout, textView) differs from the field order. All
   * four types are unrelated, so a mismatched call in bind would fail to compile rather than bind
   * the wrong view.
   */
  private ActivityTormeTixBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton button, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout layout, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTormeTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTormeTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added by hand after inflation when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.activityTormeTix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTormeTixBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // If the button resolves but the progress bar does not, id is ViewIds.fingerprintProgressBar
      // when the block is left.
      id = ViewIds.fingerprintButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.fingerprintProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the button and
      // progress bar were found but before the text view is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = ViewIds.fingerprintTextView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityTormeTixBinding((LinearLayout) rootView, button, progressBar,
          layout, textView);
    }
    // id names whichever of the three lookups came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
