/*
 * Binds a task detail header whose root is a Toolbar holding a close-button section and two text
 * views. bind finds the close-button container and wraps it with
 * ViewTaskDetailCloseButtonBinding.bind, then looks up the title and subtitle texts. The root
 * Toolbar is exposed twice, once through getRoot() and once as toolbarTaskDetails.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentTaskDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ViewTaskDetailCloseButtonBinding layoutBackButton;

  @NonNull
  public final TextView textViewTaskStatus;

  @NonNull
  public final TextView textViewTaskLastUpdateTime;

  @NonNull
  public final Toolbar toolbarTaskDetails;

  private ContentTaskDetailHeaderBinding(@NonNull Toolbar rootView,
      @NonNull ViewTaskDetailCloseButtonBinding closeButtonBinding, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutBackButton = closeButtonBinding;
    // The view under headerTitleText fills textViewTaskStatus, and the one under
    // headerSubtitleText fills textViewTaskLastUpdateTime.
    this.textViewTaskStatus = titleText;
    this.textViewTaskLastUpdateTime = subtitleText;
    this.toolbarTaskDetails = toolbar;
  }

  @NonNull
  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static ContentTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.content_task_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTaskDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.closeButtonBinding;
      View closeButtonBinding = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBinding == null) {
        break missingId;
      }
      // An exception thrown by this nested bind is not caught here and leaves this method directly
      // instead of going through the missingId label.
      ViewTaskDetailCloseButtonBinding binding_closeButtonBinding = ViewTaskDetailCloseButtonBinding.bind(closeButtonBinding);

      id = ViewIds.headerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.headerSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The toolbar is the root itself, which findChildViewById would not match because it
      // searches only descendants, so it is taken by cast; a root of another class throws
      // ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      return new ContentTaskDetailHeaderBinding((Toolbar) rootView, binding_closeButtonBinding,
          titleText, subtitleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
