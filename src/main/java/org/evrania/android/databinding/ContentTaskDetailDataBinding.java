/*
 * Binds the task detail content screen: an app bar, title and description texts, an attachments
 * list, a floating action button, an expand image, a scroll view, a content layout, a state
 * flipper, an error view and a nested comments section. bind resolves each child id in order; for
 * the comments area it finds a container view and hands it to
 * ContentTaskDetailCommentsDataBinding.bind, so that section's ten views are exposed through a
 * nested binding. A missing id at this level ends in a NullPointerException naming it, while a
 * missing id inside the section is reported by the nested bind.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import org.evrania.android.presentation.views.FullscreenErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentTaskDetailDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout layoutTaskDetailsHeader;

  @NonNull
  public final FullscreenErrorView errorViewTaskComments;

  /**
   * Nested binding whose root is the view found under commentsBinding; its own getRoot() returns
   * that child, not this binding's root.
   */
  @NonNull
  public final ContentTaskDetailCommentsDataBinding layoutTaskComments;

  @NonNull
  public final FloatingActionButton fabTaskDetails;

  @NonNull
  public final ImageView imageViewTaskDetailsExpand;

  @NonNull
  public final ScrollView viewTaskDetailsBackground;

  @NonNull
  public final ConstraintLayout layoutTaskDetailsContainer;

  @NonNull
  public final RecyclerView recyclerViewAttachments;

  @NonNull
  public final TextView textViewTaskTitle;

  @NonNull
  public final TextView textViewTaskDescription;

  @NonNull
  public final ViewFlipper viewFlipperTaskComments;

  /**
   * Parameter names follow the lookup ids, not the field names; for example headerImage fills
   * imageViewTaskDetailsExpand and contentScroll fills viewTaskDetailsBackground.
   */
  private ContentTaskDetailDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FullscreenErrorView errorView,
      @NonNull ContentTaskDetailCommentsDataBinding commentsBinding,
      @NonNull FloatingActionButton addButton, @NonNull ImageView headerImage,
      @NonNull ScrollView contentScroll, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView itemsList, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ViewFlipper stateFlipper) {
    this.rootView = rootView;
    this.layoutTaskDetailsHeader = appBar;
    this.errorViewTaskComments = errorView;
    this.layoutTaskComments = commentsBinding;
    this.fabTaskDetails = addButton;
    this.imageViewTaskDetailsExpand = headerImage;
    this.viewTaskDetailsBackground = contentScroll;
    this.layoutTaskDetailsContainer = contentLayout;
    this.recyclerViewAttachments = itemsList;
    this.textViewTaskTitle = titleText;
    this.textViewTaskDescription = subtitleText;
    this.viewFlipperTaskComments = stateFlipper;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentTaskDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTaskDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned View is the layout root, never the parent, so
    // bind sees the ConstraintLayout it casts to.
    View root = inflater.inflate(LayoutIds.content_task_detail_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTaskDetailDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.errorView;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The section is first looked up as a plain View, so a missing container is reported against
      // this layout's id before any nested lookup runs.
      id = ViewIds.commentsBinding;
      View commentsBindingView = ViewBindings.findChildViewById(rootView, id);
      if (commentsBindingView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing inner view and casts
      // this child to ConstraintLayout; neither failure passes through the label here, so it
      // propagates out of this bind unchanged.
      ContentTaskDetailCommentsDataBinding commentsBinding = ContentTaskDetailCommentsDataBinding.bind(commentsBindingView);

      id = ViewIds.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ViewIds.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.stateFlipper;
      ViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so a root of another class throws ClassCastException only
      // after every child lookup has succeeded.
      return new ContentTaskDetailDataBinding((ConstraintLayout) rootView, appBar, errorView,
          commentsBinding, addButton, headerImage, contentScroll, contentLayout, itemsList,
          titleText, subtitleText, stateFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
