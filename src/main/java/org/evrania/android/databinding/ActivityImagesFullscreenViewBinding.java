/*
 * Collects the fullscreen image screen's views: the FrameLayout root, a toolbar and a
 * HackyViewPager. bind takes the root by cast first, then looks up the toolbar and the pager by
 * id. It throws a NullPointerException naming the first id it cannot find. inflate only builds the
 * tree and delegates to bind.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import org.evrania.android.presentation.ui.pictureviewer.HackyViewPager;

public final class ActivityImagesFullscreenViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills both from the single root it is given.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HackyViewPager viewPager;

  private ActivityImagesFullscreenViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull Toolbar toolbar,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesFullscreenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesFullscreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to the parent by hand after inflation; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(LayoutIds.activityImagesFullscreenView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesFullscreenViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing-view check. id need not be set yet, because this
      // line cannot reach a break.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = ViewIds.imagesToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.imagesViewPager;
      // If the toolbar resolves but this lookup does not, the break leaves id at
      // ViewIds.imagesViewPager for the message.
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This repeats the cast at the top of the block and cannot fail here.
      return new ActivityImagesFullscreenViewBinding((FrameLayout) rootView, frameLayout, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
