/*
 * Binds a screen whose root is a SwipeRefreshLayout holding an empty view, an error view, a
 * recycler view and a ViewFlipper. inflate builds the tree from LayoutIds.fragmentReport and
 * passes its root to bind. bind finds the four children by ID, reuses the root as the refresh
 * layout, and then builds the binding. A missing child ends in a NullPointerException naming its
 * ID.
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

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final EmptyRecyclerView recyclerViewReports;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutReports;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * bind passes the same object as rootView and refreshLayout, so swipeRefreshLayoutReports and
   * getRoot() return one view.
   */
  private FragmentReportBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyView emptyView, @NonNull FullscreenErrorView errorView,
      @NonNull EmptyRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.recyclerViewReports = recyclerView;
    this.swipeRefreshLayoutReports = refreshLayout;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters here. Attaching happens separately below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragmentReport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first missing view; with errorView
    // absent, the message names ViewIds.reportErrorView.
    missingId: {
      id = ViewIds.reportEmptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.reportErrorView;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.reportRecyclerView;
      EmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast rather than searched for. This cast
      // runs before the flipper lookup, so a root of another type fails with ClassCastException
      // before any missing flipper is reported.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = ViewIds.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      return new FragmentReportBinding((SwipeRefreshLayout) rootView, emptyView, errorView,
          recyclerView, refreshLayout, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
