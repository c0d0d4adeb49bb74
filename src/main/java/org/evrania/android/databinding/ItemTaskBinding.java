/*
 * Gives typed access to the task_item layout's icon and four text views under a CardView root.
 * inflate inflates the layout unattached, adds it to the parent if asked, and passes the root to
 * bind. bind looks up five ids in order and constructs the binding only when every one resolves.
 * The first absent id is reported in a NullPointerException.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The field names do not follow the ids: textViewTitle holds task_text_tv, textViewStatus holds
   * t29_tv, textViewUpdateDate holds t2_tv, textViewNewMessagesCount holds t4_tv and
   * imageViewAvatar holds task_icon_iv.
   */
  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final AppCompatTextView textViewStatus;

  @NonNull
  public final AppCompatTextView textViewUpdateDate;

  @NonNull
  public final AppCompatTextView textViewNewMessagesCount;

  @NonNull
  public final AppCompatImageView imageViewAvatar;

  /**
   * The image view comes first among the arguments, although the fields declare it last; bind
   * passes its values in this same order.
   */
  private ItemTaskBinding(@NonNull CardView rootView, @NonNull AppCompatImageView taskIconIv,
      @NonNull AppCompatTextView t13Tv, @NonNull AppCompatTextView t1Tv,
      @NonNull AppCompatTextView t2Tv, @NonNull AppCompatTextView t4Tv) {
    this.rootView = rootView;
    this.textViewTitle = t13Tv;
    this.textViewStatus = t1Tv;
    this.textViewUpdateDate = t2Tv;
    this.textViewNewMessagesCount = t4Tv;
    this.imageViewAvatar = taskIconIv;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the layout's top view, which bind casts to CardView.
    View root = inflater.inflate(LayoutIds.item_task, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named.
    int id;
    missingId: {
      id = ViewIds.task_icon_iv;
      AppCompatImageView taskIconIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (taskIconIv == null) {
        break missingId;
      }

      id = ViewIds.task_text_tv;
      AppCompatTextView t13Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t13Tv == null) {
        break missingId;
      }

      id = ViewIds.t29_tv;
      // The view with id t29_tv is kept in the local variable t1Tv and becomes textViewStatus.
      AppCompatTextView t1Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t1Tv == null) {
        break missingId;
      }

      id = ViewIds.t2_tv;
      AppCompatTextView t2Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t2Tv == null) {
        break missingId;
      }

      id = ViewIds.t4_tv;
      AppCompatTextView t4Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t4Tv == null) {
        break missingId;
      }

      // All five lookups succeeded; the argument order matches the constructor, with the icon
      // first, and a root that is not a CardView throws ClassCastException here.
      return new ItemTaskBinding((CardView) rootView, taskIconIv, t13Tv, t1Tv, t2Tv, t4Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first absent id in search order, starting from task_icon_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
