/*
 * Gives the task-details layout, from LayoutIds.activityTaskDetails, to callers as typed fields
 * under a LinearLayout root. The root holds three included layouts, a ViewFlipper and a
 * full-screen error view. For each include, bind finds its view by id, passes it to that layout's
 * own bind and stores the nested binding. The error view is taken by position from the flipper
 * rather than by id. Any absent piece stops bind with a NullPointerException that names the id
 * being resolved.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.FullscreenErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id ViewIds.dataInclude.
   */
  @NonNull
  public final ContentTaskDetailDataBinding layoutTaskDetailsContent;

  /**
   * Built from the view with id ViewIds.headerInclude.
   */
  @NonNull
  public final ContentTaskDetailHeaderBinding layoutTaskDetailsToolbar;

  /**
   * Filled from the view with id ViewIds.contentFlipper.
   */
  @NonNull
  public final ViewFlipper viewFlipperTaskDetails;

  /**
   * Built from the view with id ViewIds.loadingInclude.
   */
  @NonNull
  public final ViewLoadingBinding layoutTaskDetailsLoading;

  /**
   * Holds the flipper's last child, whatever id that child has.
   */
  @NonNull
  public final FullscreenErrorView errorViewTaskDetails;

  /**
   * Only stores what bind resolved. Each argument has a distinct type, so a wrong order would not
   * compile.
   */
  private ActivityTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ContentTaskDetailDataBinding dataInclude,
      @NonNull ContentTaskDetailHeaderBinding headerInclude, @NonNull ViewFlipper contentFlipper,
      @NonNull ViewLoadingBinding loadingInclude, @NonNull FullscreenErrorView errorView) {
    this.rootView = rootView;
    this.layoutTaskDetailsContent = dataInclude;
    this.layoutTaskDetailsToolbar = headerInclude;
    this.viewFlipperTaskDetails = contentFlipper;
    this.layoutTaskDetailsLoading = loadingInclude;
    this.errorViewTaskDetails = errorView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters to the inflater. The root is added to it only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activityTaskDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // The data include is bound before the header, flipper and loading view are looked up. If
      // its own bind throws, that failure comes first.
      id = ViewIds.dataInclude;
      View dataInclude = ViewBindings.findChildViewById(rootView, id);
      if (dataInclude == null) {
        break missingId;
      }
      ContentTaskDetailDataBinding binding_dataInclude = ContentTaskDetailDataBinding.bind(dataInclude);

      id = ViewIds.headerInclude;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      ContentTaskDetailHeaderBinding binding_headerInclude = ContentTaskDetailHeaderBinding.bind(headerInclude);

      // The flipper must be resolved before the error view, because the error view is read from
      // it.
      id = ViewIds.contentFlipper;
      ViewFlipper contentFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (contentFlipper == null) {
        break missingId;
      }

      id = ViewIds.loadingInclude;
      View loadingInclude = ViewBindings.findChildViewById(rootView, id);
      if (loadingInclude == null) {
        break missingId;
      }
      ViewLoadingBinding binding_loadingInclude = ViewLoadingBinding.bind(loadingInclude);

      // id is set here only so that a failure names ViewIds.errorView. The lookup itself does not
      // use it.
      id = ViewIds.errorView;
      // The data include holds an errorView of its own, met first from the root: the screen's is the flipper's last child.
      FullscreenErrorView errorView = (FullscreenErrorView) contentFlipper.getChildAt(contentFlipper.getChildCount() - 1);
      // Example: with three flipper children the index is 2. With none it is -1, getChildAt
      // returns null, and this branch reports errorView. A last child of another class fails
      // earlier with ClassCastException, and reordering the flipper's children changes which view
      // ends up here.
      if (errorView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityTaskDetailsBinding((LinearLayout) rootView, binding_dataInclude,
          binding_headerInclude, contentFlipper, binding_loadingInclude, errorView);
    }
    // The id is turned into its package:type/entry name only when something was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
