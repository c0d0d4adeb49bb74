/*
 * Gives typed access to the views of the item_topic_comment layout, whose root is a
 * ConstraintLayout. inflate inflates the layout unattached, adds it to the parent if asked, and
 * calls bind. bind looks up five child ids in order and fails with a NullPointerException naming
 * the first absent one. The commentRootCl field is not looked up at all: it is the root itself.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTopicCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageViewTopicCommentAvatar;

  @NonNull
  public final RecyclerView layoutCommentTopicAttachments;

  /**
   * This is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout commentRootCl;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * Declared as a plain TextView, so the view with id t3_tv may be any TextView class.
   */
  @NonNull
  public final TextView textViewTopicCommentText;

  /**
   * Stored names differ from the ids: the avatar field holds avatar_civ,
   * layoutCommentTopicAttachments holds comment_inner_rv, authorText holds name_tv, dateText holds
   * t26_tv and textViewTopicCommentText holds t3_tv.
   */
  private ItemTopicCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarCiv, @NonNull RecyclerView commentInnerRv,
      @NonNull ConstraintLayout commentRootCl, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView t26Tv, @NonNull TextView t3Tv) {
    this.rootView = rootView;
    this.imageViewTopicCommentAvatar = avatarCiv;
    this.layoutCommentTopicAttachments = commentInnerRv;
    this.commentRootCl = commentRootCl;
    this.authorText = nameTv;
    this.dateText = t26Tv;
    this.textViewTopicCommentText = t3Tv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the layout's top view for the ConstraintLayout casts in
    // bind.
    View root = inflater.inflate(LayoutIds.item_topic_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicCommentBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named.
    int id;
    missingId: {
      id = ViewIds.avatar_civ;
      CircleImageView avatarCiv = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarCiv == null) {
        break missingId;
      }

      id = ViewIds.comment_inner_rv;
      RecyclerView commentInnerRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentInnerRv == null) {
        break missingId;
      }

      // There is no lookup, so id is unchanged and this step cannot break out; a root that is not
      // a ConstraintLayout raises ClassCastException here, before name_tv, t26_tv and t3_tv are
      // searched.
      ConstraintLayout commentRootCl = (ConstraintLayout) rootView;

      id = ViewIds.name_tv;
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = ViewIds.t26_tv;
      AppCompatTextView t26Tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t26Tv == null) {
        break missingId;
      }

      id = ViewIds.t3_tv;
      TextView t3Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (t3Tv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as commentRootCl, after the same cast.
      return new ItemTopicCommentBinding((ConstraintLayout) rootView, avatarCiv, commentInnerRv,
          commentRootCl, nameTv, t26Tv, t3Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id searched, so the message names the child whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
