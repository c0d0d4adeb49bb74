/*
 * Gives typed access to the view_appbar_with_toolbar layout, whose root is an AppBarLayout that
 * holds a Toolbar. inflate inflates the layout unattached, adds it to the parent if asked, and
 * calls bind. bind casts the root first and then searches for toolbar_tb, throwing a
 * NullPointerException with that id's name if it is absent.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAppbarWithToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the view with id toolbar_tb.
   */
  @NonNull
  public final Toolbar toolbar;

  private ViewAppbarWithToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbarTb) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbarTb;
  }

  @NonNull
  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static ViewAppbarWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppbarWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes root the AppBarLayout itself, which bind needs.
    View root = inflater.inflate(LayoutIds.view_appbar_with_toolbar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppbarWithToolbarBinding bind(@NonNull View rootView) {
    // The cast comes before the labeled block, so a root that is not an AppBarLayout raises
    // ClassCastException before the toolbar is searched.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    // id always holds the view looked up last, so a missing one can be named.
    int id;
    missingId: {
      id = ViewIds.toolbar_tb;
      Toolbar toolbarTb = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTb == null) {
        break missingId;
      }

      // Reached only when toolbar_tb was found; the root is passed both as rootView and as
      // appBarLayout.
      return new ViewAppbarWithToolbarBinding((AppBarLayout) rootView, appBarLayout, toolbarTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
