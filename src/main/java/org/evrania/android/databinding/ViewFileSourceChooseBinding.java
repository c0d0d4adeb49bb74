/*
 * Binds a source-choice layout whose ConstraintLayout root holds three VectorsSupportButton
 * children. Both inflate overloads end in bind, and bind can also be called on an existing view.
 * bind searches for the three buttons in order and throws on the first one that cannot be found.
 * Otherwise it returns a binding whose final fields never change afterwards.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.VectorsSupportButton;

public final class ViewFileSourceChooseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The three buttons are matched by ID only; which source each one stands for is set by the
   * layout and its listeners, not here.
   */
  public final VectorsSupportButton firstButton;

  public final VectorsSupportButton secondButton;

  public final VectorsSupportButton thirdButton;

  private ViewFileSourceChooseBinding(ConstraintLayout rootView,
      VectorsSupportButton firstButton, VectorsSupportButton secondButton,
      VectorsSupportButton thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewFileSourceChooseBinding inflate(LayoutInflater inflater) {
    // Builds the layout with no parent, leaving the caller to attach getRoot.
    return inflate(inflater, null, false);
  }

  public static ViewFileSourceChooseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the explicit addView below is the
    // only attachment. A null parent with a true flag fails at addView.
    View root = inflater.inflate(LayoutIds.viewFileSourceChoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewFileSourceChooseBinding bind(View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // id is overwritten before every lookup, so after any break it identifies the button that was
    // not found. Example: if the first and second buttons exist but not the third, id equals
    // ViewIds.fileSourceThirdButton when the block is left.
    missingId: {
      id = ViewIds.fileSourceFirstButton;
      VectorsSupportButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.fileSourceSecondButton;
      VectorsSupportButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.fileSourceThirdButton;
      VectorsSupportButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other type throws ClassCastException.
      return new ViewFileSourceChooseBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton);
    }
    // Runs only after a break; a complete lookup returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
