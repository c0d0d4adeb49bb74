package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Gives typed access to the badge_counter_v view inside the FrameLayout root of the
 * view_bottom_tab_badge layout. inflate inflates the layout unattached, adds it to the parent if
 * asked, and calls bind. bind throws a NullPointerException naming badge_counter_v if it is
 * absent.
 */
public final class ViewBottomTabBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View badgeCounterV;

  private ViewBottomTabBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull View badgeCounterV) {
    this.rootView = rootView;
    this.badgeCounterV = badgeCounterV;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewBottomTabBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomTabBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the returned view is the FrameLayout root and not the
    // parent.
    View root = inflater.inflate(LayoutIds.view_bottom_tab_badge, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomTabBadgeBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named.
    int id;
    missingId: {
      id = ViewIds.badge_counter_v;
      // There is no cast, so unlike the typed lookups this one cannot raise ClassCastException;
      // only absence fails it.
      View badgeCounterV = ViewBindings.findChildViewById(rootView, id);
      if (badgeCounterV == null) {
        break missingId;
      }

      // A root that is not a FrameLayout raises ClassCastException here.
      return new ViewBottomTabBadgeBinding((FrameLayout) rootView, badgeCounterV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
