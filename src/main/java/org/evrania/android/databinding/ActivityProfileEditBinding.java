/*
 * Gives the profile editing screen's views, from LayoutIds.activityProfileEdit, to callers as
 * typed final fields. Both inflate methods end in bind, which looks up thirteen required children
 * one by one. bind throws with the resource name of the first child that is absent. Only a
 * complete set reaches the private constructor, together with the root cast to CoordinatorLayout.
 * Several fields are filled from ids with other names, as the constructor assignments show.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.carouselview.CarouselRecyclerView;
import org.evrania.android.presentation.views.checkabletextinput.CheckableTextInputLayout;
import org.evrania.android.presentation.views.curvedtoolbar.SemicircularAppBarLayout;
import org.evrania.android.presentation.views.curvedtoolbar.SemicircularCollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityProfileEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SemicircularAppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final SemicircularCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatEditText nameEditText;

  /**
   * Filled from the view with id ViewIds.avatarImage.
   */
  @NonNull
  public final AppCompatImageView imageViewAvatar;

  /**
   * Filled from the view with id ViewIds.contentLayout.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from ViewIds.editProgressBar, not from ViewIds.progressBar, which the profile binding
   * uses.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the view with id ViewIds.carouselRecycler.
   */
  @NonNull
  public final CarouselRecyclerView recyclerViewAvatars;

  /**
   * Filled from the view with id ViewIds.checkableInput. The registration binding searches for
   * that id too.
   */
  @NonNull
  public final CheckableTextInputLayout textInputLayoutFio;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * No checks happen here, because bind passes only views it has found. The two buttons share a
   * type, as do other parameters, so the argument order in bind must follow this list.
   */
  private ActivityProfileEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SemicircularAppBarLayout appBarLayout, @NonNull AppCompatButton saveButton,
      @NonNull AppCompatButton cancelButton,
      @NonNull SemicircularCollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatEditText nameEditText, @NonNull AppCompatImageView avatarImage,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar progressBar, @NonNull CarouselRecyclerView carouselRecycler,
      @NonNull CheckableTextInputLayout checkableInput, @NonNull Toolbar toolbar,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.collapsingToolbar = collapsingToolbar;
    this.nameEditText = nameEditText;
    this.imageViewAvatar = avatarImage;
    this.contentContainer = contentLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.recyclerViewAvatars = carouselRecycler;
    this.textInputLayoutFio = checkableInput;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container LayoutParams and stays unattached.
   */
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater. The root is added to it separately,
   * and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activityProfileEdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any attachment, so a missing view fails even after the root has been added.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // Example: if saveButton is found but cancelButton is not, the block is left with id equal
      // to ViewIds.cancelButton. The exception then names that resource, and the remaining ten
      // views are never searched.
      id = ViewIds.appBarLayout;
      SemicircularAppBarLayout appBarLayout = (SemicircularAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.saveButton;
      AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.cancelButton;
      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolbar;
      SemicircularCollapsingToolbarLayout collapsingToolbar = (SemicircularCollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.nameEditText;
      AppCompatEditText nameEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = ViewIds.avatarImage;
      AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.editProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.carouselRecycler;
      CarouselRecyclerView carouselRecycler = (CarouselRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (carouselRecycler == null) {
        break missingId;
      }

      id = ViewIds.checkableInput;
      CheckableTextInputLayout checkableInput = (CheckableTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkableInput == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.viewFlipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The root cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityProfileEditBinding((CoordinatorLayout) rootView, appBarLayout, saveButton,
          cancelButton, collapsingToolbar, nameEditText, avatarImage, contentLayout, scrollView,
          progressBar, carouselRecycler, checkableInput, toolbar, viewFlipper);
    }
    // The id is turned into its package:type/entry resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
