/*
 * Gives typed access to the views of the onboarding layout, whose root is a RelativeLayout.
 * inflate creates the view tree from the layout and passes it to bind, and bind can also be called
 * on a tree inflated elsewhere. bind finds six required children by ID and builds the binding only
 * when all of them are present, so each public field is non-null.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import me.relex.circleindicator.CircleIndicator;

import org.evrania.android.presentation.views.SmoothScrollingViewPager;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final SmoothScrollingViewPager viewPager;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton button,
      @NonNull FloatingActionButton floatingActionButton, @NonNull LinearLayout linearLayout,
      @NonNull CircleIndicator indicator, @NonNull SmoothScrollingViewPager viewPager) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.button = button;
    this.floatingActionButton = floatingActionButton;
    this.linearLayout = linearLayout;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  /**
   * Returns the RelativeLayout that bind cast from its argument, so callers get the concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still supplies layout params for the root even though attachToRoot is false;
    // attaching is handled separately below.
    View root = inflater.inflate(LayoutIds.activity_onboarding, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fresh binding on each call. Throws NullPointerException naming the first missing
   * child, or ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its ID.
    int id;
    missingId: {
      // Checks follow the constructor's order, and the first missing view stops the rest; if both
      // button and indicator are absent, only button is reported.
      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The floatingActionButton field is bound to the onboardingFloatingActionButton ID, and
      // linearLayout below is bound to onboardingLinearLayout.
      id = ViewIds.onboardingFloatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = ViewIds.onboardingLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      SmoothScrollingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed.
      return new ActivityOnboardingBinding((RelativeLayout) rootView, animationView, button,
          floatingActionButton, linearLayout, indicator, viewPager);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
