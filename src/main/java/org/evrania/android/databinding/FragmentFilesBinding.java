/*
 * Binds the files screen, whose root is a SwipeRefreshLayout and whose descendants include an
 * empty view, a full-screen error view, a files list and a ViewFlipper. bind looks up four child
 * ids and takes the refresh layout from the root by cast, so getRoot() and swipeRefreshLayoutFiles
 * return the same object.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import org.evrania.android.presentation.views.EmptyRecyclerView;
import org.evrania.android.presentation.views.EmptyView;
import org.evrania.android.presentation.views.FullscreenErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFilesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final EmptyRecyclerView recyclerViewFiles;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutFiles;

  @NonNull
  public final ViewFlipper stateFlipper;

  /**
   * filesList fills recyclerViewFiles and refreshLayout fills swipeRefreshLayoutFiles;
   * refreshLayout is always the same object as rootView.
   */
  private FragmentFilesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyView emptyView, @NonNull FullscreenErrorView errorView,
      @NonNull EmptyRecyclerView filesList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ViewFlipper stateFlipper) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.recyclerViewFiles = filesList;
    this.swipeRefreshLayoutFiles = refreshLayout;
    this.stateFlipper = stateFlipper;
  }

  @NonNull
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attachToRoot is false, which bind
    // needs in order to cast it to SwipeRefreshLayout.
    View root = inflater.inflate(LayoutIds.fragment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.filesEmptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.filesErrorView;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.filesList;
      EmptyRecyclerView filesList = ViewBindings.findChildViewById(rootView, id);
      if (filesList == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing filesEmptyView, filesErrorView or filesList is
      // reported first, but a root of the wrong class throws ClassCastException before viewFlipper
      // is searched.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // The generic viewFlipper id is resolved only within this root, so the same id in other
      // layouts does not affect this lookup.
      id = ViewIds.viewFlipper;
      ViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      return new FragmentFilesBinding((SwipeRefreshLayout) rootView, emptyView, errorView,
          filesList, refreshLayout, stateFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
