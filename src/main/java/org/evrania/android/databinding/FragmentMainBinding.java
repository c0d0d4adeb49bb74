/*
 * Gives typed access to the views of one screen layout. Either inflate overload builds the tree
 * from LayoutIds.fragmentMain and hands its root to bind. bind finds six required child views by
 * ID and passes them, with the root cast to CoordinatorLayout, to the private constructor. The
 * first lookup that comes back null ends the chain in a NullPointerException naming that ID, so
 * every returned binding has all of its fields set.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.curvedtoolbar.SemicircularAppBarLayout;
import org.evrania.android.presentation.views.curvedtoolbar.SemicircularCollapsingToolbarLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SemicircularAppBarLayout appBar;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final SemicircularCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SemicircularAppBarLayout appBar, @NonNull Button button,
      @NonNull AppCompatButton leftButton, @NonNull AppCompatButton rightButton,
      @NonNull SemicircularCollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; that is done by hand below, so bind always receives
    // the layout's own root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragmentMain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first ID not found. With
    // appBar present and button absent, id ends as ViewIds.button and the last four lookups never
    // run.
    missingId: {
      id = ViewIds.appBar;
      SemicircularAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.leftButton;
      AppCompatButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = ViewIds.rightButton;
      AppCompatButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolbar;
      SemicircularCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new FragmentMainBinding((CoordinatorLayout) rootView, appBar, button, leftButton,
          rightButton, collapsingToolbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
