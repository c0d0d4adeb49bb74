/*
 * Binds a screen with a SwipeRefreshLayout root holding an empty view, an error view, an
 * EmptyRecyclerView and a ViewFlipper. inflate builds the tree from LayoutIds.fragmentTasksList
 * and hands the root to bind. bind looks up the four children by ID, reuses the root as the
 * refresh layout, and throws a NullPointerException naming the first ID it cannot find.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.EmptyRecyclerView;
import org.evrania.android.presentation.views.EmptyView;
import org.evrania.android.presentation.views.FullscreenErrorView;

public final class FragmentTasksListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final EmptyRecyclerView recyclerViewTasksList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutTasks;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * bind passes the root as both rootView and refreshLayout, so swipeRefreshLayoutTasks is the
   * same object that getRoot() returns.
   */
  private FragmentTasksListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyView emptyView, @NonNull FullscreenErrorView errorView,
      @NonNull EmptyRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.recyclerViewTasksList = recyclerView;
    this.swipeRefreshLayoutTasks = refreshLayout;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout parameters for it without attaching. The manual
    // addView afterwards requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragmentTasksList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every search, breaking out reports the first absent view. If
    // only tasksRecyclerView is absent, the flipper lookup never runs and that ID is named.
    missingId: {
      id = ViewIds.tasksEmptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.tasksErrorView;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.tasksRecyclerView;
      EmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is the refresh layout, and findChildViewById only searches children, so it is
      // taken by cast. A different root type throws ClassCastException here, before the flipper is
      // checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = ViewIds.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      return new FragmentTasksListBinding((SwipeRefreshLayout) rootView, emptyView, errorView,
          recyclerView, refreshLayout, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
