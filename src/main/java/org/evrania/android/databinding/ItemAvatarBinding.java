/*
 * Binds a layout made of one AppCompatImageView, exposed both as the root and as avatar. inflate
 * builds it from LayoutIds.itemAvatar, and bind wraps the root without searching for children.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class ItemAvatarBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView avatar;

  private ItemAvatarBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.itemAvatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBinding bind(@NonNull View rootView) {
    // This is the only check made; a single-view layout has no children to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // avatar is the root cast again, so it and getRoot() are one view; any other root type throws
    // ClassCastException.
    AppCompatImageView avatar = (AppCompatImageView) rootView;

    return new ItemAvatarBinding((AppCompatImageView) rootView, avatar);
  }
}
