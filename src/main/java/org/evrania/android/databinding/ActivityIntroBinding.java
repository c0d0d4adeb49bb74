/*
 * Ties the intro screen's MotionLayout root to an image view and to a second view typed as plain
 * View. bind finds the image view by id, takes the root itself as the motionLayout field, then
 * finds the second view under ViewIds.splashCircleView. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Same object as rootView; both come from the one root passed to bind.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Typed as plain View, so any view class under ViewIds.splashCircleView satisfies bind here.
   * ActivityLoginBinding resolves the same id but requires a SplashCircleView.
   */
  @NonNull
  public final View spacerView;

  private ActivityIntroBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull MotionLayout motionLayout,
      @NonNull View spacerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.motionLayout = motionLayout;
    this.spacerView = spacerView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only when asked; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(LayoutIds.activityIntro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = ViewIds.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Cast between the two lookups: if the image view resolves but the root is not a
      // MotionLayout, the result is ClassCastException, not the missing-view exception.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = ViewIds.splashCircleView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      return new ActivityIntroBinding((MotionLayout) rootView, imageView, motionLayout,
          spacerView);
    }
    // id holds ViewIds.imageView or ViewIds.splashCircleView here, whichever lookup broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
