/*
 * Binds a progress dialog layout that exposes only its LinearLayout root, so bind does no child
 * lookups and just checks and casts the view it is given.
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

public final class DialogFilePickerProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogFilePickerProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFilePickerProgressBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView; a non-null view that is not
    // a LinearLayout fails in the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogFilePickerProgressBinding((LinearLayout) rootView);
  }

  @NonNull
  public static DialogFilePickerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilePickerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_file_picker_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
