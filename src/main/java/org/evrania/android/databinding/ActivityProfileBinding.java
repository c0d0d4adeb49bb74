/*
 * Gives the profile activity's views to callers as typed final fields, so no code has to search
 * for them by id. Both inflate methods build the tree from LayoutIds.activityProfile and pass its
 * root to bind. bind looks up twenty-one required children in a fixed order and throws with the
 * resource name of the first one absent. Only a complete set reaches the private constructor,
 * together with the root cast to CoordinatorLayout. Several fields are filled from ids with other
 * names, and the constructor assignments show which id feeds each field.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.curvedtoolbar.SemicircularAppBarLayout;
import org.evrania.android.presentation.views.curvedtoolbar.SemicircularCollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps pointing at the views of the one tree it was built from.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * bind produces this by casting the view it was given, so a root of any other class fails there
   * with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SemicircularAppBarLayout appBarLayout;

  /**
   * Filled from the view with id ViewIds.profileTitleText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from the view with id ViewIds.actionButton.
   */
  @NonNull
  public final AppCompatButton buttonRetry;

  @NonNull
  public final SemicircularCollapsingToolbarLayout collapsingToolbar;

  /**
   * Filled from the view with id ViewIds.avatarImage.
   */
  @NonNull
  public final AppCompatImageView imageViewAvatar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Filled from the view with id ViewIds.progressBar.
   */
  @NonNull
  public final ProgressBar logoutProgress;

  /**
   * Typed as a plain View, so bind applies no cast when it finds it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * Filled from the view with id ViewIds.firstToggle.
   */
  @NonNull
  public final SwitchCompat switchFingerprint;

  @NonNull
  public final SwitchCompat secondToggle;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView emailText;

  /**
   * Filled from the view with id ViewIds.phoneText.
   */
  @NonNull
  public final AppCompatTextView textViewPhone;

  /**
   * Filled from the view with id ViewIds.addressText.
   */
  @NonNull
  public final AppCompatTextView textViewFIO;

  /**
   * Filled from the view with id ViewIds.innText. It is separate from emailText, which comes from
   * ViewIds.emailText.
   */
  @NonNull
  public final AppCompatTextView textViewEmail;

  /**
   * Filled from the view with id ViewIds.statusText.
   */
  @NonNull
  public final AppCompatTextView textViewError;

  /**
   * Filled from the view with id ViewIds.roleText.
   */
  @NonNull
  public final AppCompatTextView textViewChangePincode;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores what it is given, because bind calls it only with views it has already found
   * non-null. Many neighbouring parameters share a type, so the argument order in bind must match
   * this list exactly. A swap would still compile but would point fields at the wrong views.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SemicircularAppBarLayout appBarLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatButton actionButton,
      @NonNull SemicircularCollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView avatarImage, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout infoContainer, @NonNull FrameLayout overlayFrame,
      @NonNull ProgressBar progressBar, @NonNull View divider, @NonNull FrameLayout bottomFrame,
      @NonNull SwitchCompat firstToggle, @NonNull SwitchCompat secondToggle,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView emailText,
      @NonNull AppCompatTextView phoneText, @NonNull AppCompatTextView addressText,
      @NonNull AppCompatTextView innText, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView roleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.titleText = titleText;
    this.buttonRetry = actionButton;
    this.collapsingToolbar = collapsingToolbar;
    this.imageViewAvatar = avatarImage;
    this.contentFrame = contentFrame;
    this.infoContainer = infoContainer;
    this.overlayFrame = overlayFrame;
    this.logoutProgress = progressBar;
    this.divider = divider;
    this.bottomFrame = bottomFrame;
    this.switchFingerprint = firstToggle;
    this.secondToggle = secondToggle;
    this.nameText = nameText;
    this.emailText = emailText;
    this.textViewPhone = phoneText;
    this.textViewFIO = addressText;
    this.textViewEmail = innText;
    this.textViewError = statusText;
    this.textViewChangePincode = roleText;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the root's own class
   * without a cast.
   */
  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays
   * unattached.
   */
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to LayoutInflater.inflate with attach set to false lets the root take layout
   * parameters generated by parent without being added to it. The root is added by hand only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activityProfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child still fails here even though the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well. ViewBindings.findChildViewById returns the first
   * match among rootView's descendants, or null. A view that has the right id but another class
   * fails its cast with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are absent. Example: if
      // the app bar is found but the title is not, id still holds ViewIds.profileTitleText when
      // the block is left. The message then names that resource, and no later view is searched.
      id = ViewIds.appBarLayout;
      SemicircularAppBarLayout appBarLayout = (SemicircularAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.profileTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolbar;
      SemicircularCollapsingToolbarLayout collapsingToolbar = (SemicircularCollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.avatarImage;
      AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.infoContainer;
      LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = ViewIds.overlayFrame;
      FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.bottomFrame;
      FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ViewIds.firstToggle;
      SwitchCompat firstToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (firstToggle == null) {
        break missingId;
      }

      id = ViewIds.secondToggle;
      SwitchCompat secondToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (secondToggle == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.emailText;
      AppCompatTextView emailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ViewIds.phoneText;
      AppCompatTextView phoneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ViewIds.addressText;
      AppCompatTextView addressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.innText;
      AppCompatTextView innText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (innText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.roleText;
      AppCompatTextView roleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, appBarLayout, titleText,
          actionButton, collapsingToolbar, avatarImage, contentFrame, infoContainer, overlayFrame,
          progressBar, divider, bottomFrame, firstToggle, secondToggle, nameText, emailText,
          phoneText, addressText, innText, statusText, roleText, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure shows up at binding time, so code that holds a binding never meets a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
