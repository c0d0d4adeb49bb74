/*
 * Binds a layout whose root is itself a FragmentContainerView and exposes it both as the root and
 * as container. inflate builds the tree from LayoutIds.fragmentStackHost, and bind turns its root
 * into the binding without any child lookups.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class FragmentStackHostBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private FragmentStackHostBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStackHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStackHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentStackHost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStackHostBinding bind(@NonNull View rootView) {
    // Only null is checked here; there are no child views to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root cast once more, so container and getRoot() refer to the same view; a
    // root of another type throws ClassCastException.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new FragmentStackHostBinding((FragmentContainerView) rootView, container);
  }
}
