/*
 * Binds a layout consisting of a single AppCompatTextView that serves as both the root and
 * dateText. inflate builds it from LayoutIds.itemChatDate, and bind wraps the root directly with
 * no lookups by ID.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class ItemChatDateBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView dateText;

  private ItemChatDateBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.itemChatDate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDateBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly; there is nothing else to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dateText is the same object as the root; if the root is not an AppCompatTextView, the cast
    // throws ClassCastException.
    AppCompatTextView dateText = (AppCompatTextView) rootView;

    return new ItemChatDateBinding((AppCompatTextView) rootView, dateText);
  }
}
