/*
 * Holds typed references to a dialog layout: two buttons, an image, a progress bar and two text
 * views under a LinearLayout root. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up each child in a fixed order and returns a binding holding all six, or
 * throws on the first absent one. The fields are final and set once in the private constructor, so
 * callers obtain a binding only through bind or inflate.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ViewDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final AppCompatImageView imageView;

  public final ProgressBar progressBar;

  public final AppCompatTextView textView;

  public final AppCompatTextView secondTextView;

  /**
   * Private, so every instance comes from bind, which has already rejected a null child.
   */
  private ViewDialogBinding(LinearLayout rootView, AppCompatButton firstButton,
      AppCompatButton secondButton, AppCompatImageView imageView,
      ProgressBar progressBar, AppCompatTextView textView,
      AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.textView = textView;
    this.secondTextView = secondTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewDialogBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  public static ViewDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; attachment, if asked for, is done
    // once by addView. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(LayoutIds.viewDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDialogBinding bind(View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves the block with id naming the failed
    // view. Only the path where all six are found reaches the return. Example: if both buttons
    // exist but dialogImageView does not, the third break fires with id equal to
    // ViewIds.dialogImageView. The progress bar and text views are then never searched.
    missingId: {
      id = ViewIds.dialogFirstButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.dialogSecondButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.dialogImageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.dialogProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.dialogTextView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.dialogSecondTextView;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other type.
      return new ViewDialogBinding((LinearLayout) rootView, firstButton, secondButton, imageView,
          progressBar, textView, secondTextView);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
