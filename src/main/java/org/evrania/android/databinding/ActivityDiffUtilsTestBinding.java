/*
 * Binds the two views of the diff-utils test layout, a material button and an EmptyRecyclerView,
 * to final fields of one object. inflate creates the tree and hands its root to bind. bind finds
 * both views by id and throws a NullPointerException naming the first one missing; otherwise it
 * casts the root to LinearLayout and constructs the binding.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import org.evrania.android.presentation.views.EmptyRecyclerView;

public final class ActivityDiffUtilsTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton materialButton;

  /**
   * The view under ViewIds.diffUtilsRecyclerView must be an EmptyRecyclerView or a subclass, or
   * bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final EmptyRecyclerView recyclerView;

  private ActivityDiffUtilsTestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton materialButton, @NonNull EmptyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.materialButton = materialButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiffUtilsTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiffUtilsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when requested; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.activityDiffUtilsTest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiffUtilsTestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // If the button resolves but the list does not, id is ViewIds.diffUtilsRecyclerView at the
      // break, so the message names the list.
      id = ViewIds.diffUtilsButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = ViewIds.diffUtilsRecyclerView;
      EmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // after both lookups have passed.
      return new ActivityDiffUtilsTestBinding((LinearLayout) rootView, materialButton,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
