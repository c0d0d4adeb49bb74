/*
 * Wraps a bottom-sheet layout whose views are added straight into a caller-supplied parent, and
 * holds typed references to its fragment container and its sheet view. inflate adds the layout
 * into the parent and hands that parent to bind, which looks up both ids below it and throws if
 * either is absent.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetAppBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final View bottomSheet;

  private BottomSheetAppBinding(@NonNull View rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull View bottomSheet) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.bottomSheet = bottomSheet;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  public static BottomSheetAppBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view that was not found; fragment_container is checked before bottom_sheet.
    missingId: {
      id = ViewIds.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      return new BottomSheetAppBinding(rootView, fragmentContainer, bottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetAppBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because without it there is no root to inflate into or bind
    // against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are inflated straight into the parent, which then serves as the root.
    inflater.inflate(LayoutIds.bottom_sheet_app, parent);
    return bind(parent);
  }
}
