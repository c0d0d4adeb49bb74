/*
 * Gives typed access to the icon and name views of the view_chat_operator layout, under a
 * LinearLayout root. inflate inflates the layout unattached, adds it to the parent if asked, and
 * passes the root to bind. bind searches for icon_view and then name_text_view, and fails with a
 * NullPointerException naming the first absent id.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView nameTextView;

  private ViewChatOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView nameTextView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameTextView = nameTextView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewChatOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the LinearLayout root that bind casts.
    View root = inflater.inflate(LayoutIds.view_chat_operator, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatOperatorBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named.
    int id;
    missingId: {
      id = ViewIds.icon_view;
      // A view with id icon_view that is not an AppCompatImageView raises ClassCastException here.
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.name_text_view;
      AppCompatTextView nameTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Both views were found; a root that is not a LinearLayout raises ClassCastException here.
      return new ViewChatOperatorBinding((LinearLayout) rootView, iconView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both ids are absent, only icon_view is named, because it is searched first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
