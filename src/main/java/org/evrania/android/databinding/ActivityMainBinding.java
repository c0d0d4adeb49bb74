/*
 * Holds typed references to the views of the main activity layout, so callers reach them through
 * fields instead of repeated ID lookups. A binding is made in one of two ways: inflate builds the
 * view tree from the layout and hands it to bind, or bind is called directly on a tree that was
 * already inflated. bind looks up each required child by ID in a fixed order. It builds the
 * instance through the private constructor only when every lookup succeeds, so each public field
 * is final and non-null once a binding exists. The root must be a FrameLayout, because bind casts
 * it to one.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.FullscreenErrorView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same FrameLayout that bind
   * received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutMain;

  @NonNull
  public final BottomNavigationView bottomNavigationViewMain;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final FullscreenErrorView fullscreenErrorView;

  @NonNull
  public final AppCompatImageView imageViewDropdown;

  /**
   * Filled from the view with ViewIds.firstLinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompaniesEmpty;

  @NonNull
  public final LinearLayoutCompat secondLinearLayout;

  @NonNull
  public final ProgressBar progressCompany;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Filled from the view with ViewIds.firstTextView.
   */
  @NonNull
  public final AppCompatTextView textActionForUser;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout overlayContainer;

  /**
   * Refers to the same FrameLayout object as rootView, because bind passes the cast root for both;
   * unlike rootView, it is public.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Only bind calls this, after every lookup has returned a view, so the NonNull annotations hold.
   * Arguments map to fields by position, and some parameter names differ from their fields
   * (contentContainer to frameLayoutContainer, errorView to fullscreenErrorView), so the argument
   * order in bind must match this list.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull BottomNavigationView bottomNavigation, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView titleTextView, @NonNull FloatingActionButton floatingActionButton,
      @NonNull FrameLayout contentContainer, @NonNull FullscreenErrorView errorView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayoutCompat firstLinearLayout,
      @NonNull LinearLayoutCompat secondLinearLayout, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout overlayContainer,
      @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.appBarLayoutMain = appBarLayout;
    this.bottomNavigationViewMain = bottomNavigation;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.constraintLayoutMain = constraintLayout;
    this.titleTextView = titleTextView;
    this.floatingActionButton = floatingActionButton;
    this.frameLayoutContainer = contentContainer;
    this.fullscreenErrorView = errorView;
    this.imageViewDropdown = imageView;
    this.linearLayoutCompaniesEmpty = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.progressCompany = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textActionForUser = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.toolbar = toolbar;
    this.overlayContainer = overlayContainer;
    this.rootFrame = rootFrame;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent for the root without adding it; adding happens on the next lines, and only when
    // asked.
    View root = inflater.inflate(LayoutIds.activity_main, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated tree; with attachToParent true, root is already a child
    // of parent when bind runs.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not only one made by inflate, and returns a new
   * binding on each call. Throws NullPointerException if a required child is absent, and
   * ClassCastException if rootView is not a FrameLayout.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its ID.
    int id;
    // The labeled block lets each failed check jump past the return to the shared error code. The
    // label shares its name with the String below, but Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only one missing ID is
      // reported; for example, if both toolbar and overlayContainer are absent, the message names
      // toolbar.
      id = ViewIds.mainAppBarLayout;
      // findChildViewById searches the views below rootView and returns null when none has the ID.
      // Its generic result is cast to the variable type at assignment, so a view of another class
      // under this ID fails with ClassCastException rather than null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = ViewIds.firstButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = ViewIds.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.errorView;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.firstLinearLayout;
      LinearLayoutCompat firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.secondLinearLayout;
      LinearLayoutCompat secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.firstTextView;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.secondTextView;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds.thirdTextView;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // rootFrame is not looked up: it is the root itself, so no id is set and no null check is
      // needed.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // Reached only when every lookup above succeeded; the root is cast a second time and passed
      // twice, as rootView and as rootFrame.
      return new ActivityMainBinding((FrameLayout) rootView, appBarLayout, bottomNavigation,
          firstButton, secondButton, constraintLayout, titleTextView, floatingActionButton,
          contentContainer, errorView, imageView, firstLinearLayout, secondLinearLayout,
          progressBar, swipeRefreshLayout, firstTextView, secondTextView, thirdTextView, toolbar,
          overlayContainer, rootFrame);
    }
    // getResourceName turns the numeric ID into its package:type/entry resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
