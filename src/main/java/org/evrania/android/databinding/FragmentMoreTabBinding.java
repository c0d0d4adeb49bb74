/*
 * Collects the views of a screen into one object: twelve required children, looked up by ID under
 * a CoordinatorLayout root. inflate turns LayoutIds.fragmentMoreTab into a view tree and forwards
 * its root to bind. bind searches for each child in a fixed order and builds the binding through
 * the private constructor only when none is missing. A missing child stops the search and raises a
 * NullPointerException carrying that child's resource name.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.VersionInfoView;
import org.evrania.android.presentation.views.curvedtoolbar.SemicircularAppBarLayout;

public final class FragmentMoreTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SemicircularAppBarLayout appBar;

  @NonNull
  public final AppCompatButton buttonRetry;

  @NonNull
  public final AppCompatButton buttonDebug;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatTextView textViewTariffTitle;

  @NonNull
  public final AppCompatTextView textViewTariffInfo;

  @NonNull
  public final AppCompatTextView textViewTariffEndDate;

  @NonNull
  public final AppCompatTextView textViewError;

  @NonNull
  public final VersionInfoView versionInfo;

  /**
   * Parameters are renamed on the way in: firstButton becomes buttonRetry and secondButton becomes
   * buttonDebug. textFirst through textFourth become textViewTariffTitle, textViewTariffInfo,
   * textViewTariffEndDate and textViewError, in that order, so swapping arguments here silently
   * swaps which view each field points at.
   */
  private FragmentMoreTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SemicircularAppBarLayout appBar, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView image, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout frame, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textThird,
      @NonNull AppCompatTextView textFourth, @NonNull VersionInfoView versionInfo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonRetry = firstButton;
    this.buttonDebug = secondButton;
    this.container = container;
    this.image = image;
    this.recyclerView = recyclerView;
    this.frame = frame;
    this.textViewTariffTitle = textFirst;
    this.textViewTariffInfo = textSecond;
    this.textViewTariffEndDate = textThird;
    this.textViewError = textFourth;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached, and its root's layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent. bind still sees the layout root either way.
    View root = inflater.inflate(LayoutIds.fragmentMoreTab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreTabBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so breaking out leaves the ID of the first
    // absent view. If only textSecond is absent, id is ViewIds.textSecond and textThird,
    // textFourth and versionInfo are never searched.
    missingId: {
      id = ViewIds.appBar;
      // findChildViewById looks through the root's children rather than the root itself and yields
      // null when the ID is not there.
      SemicircularAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The ID searched is tabRecyclerView, while the field it fills is recyclerView.
      id = ViewIds.tabRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.textFirst;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ViewIds.textSecond;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ViewIds.textThird;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = ViewIds.textFourth;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = ViewIds.versionInfo;
      VersionInfoView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      // Runs only when all twelve lookups found a view; the root cast throws ClassCastException if
      // the layout root is another type.
      return new FragmentMoreTabBinding((CoordinatorLayout) rootView, appBar, firstButton,
          secondButton, container, image, recyclerView, frame, textFirst, textSecond, textThird,
          textFourth, versionInfo);
    }
    // Resolves the recorded numeric ID to its resource name, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
