/*
 * Gives typed access to the progress bar, text view and wrapper of the view_chat_file layout,
 * under a FrameLayout root. inflate inflates the layout unattached, adds it to the parent if
 * asked, and calls bind. bind looks up progress_bar, t13_tv and wrapper_ll in that order. The
 * first absent id is reported by name in a NullPointerException.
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

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.ChatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Despite its name, this field holds the view with id t13_tv, which must be a ChatTextView.
   */
  @NonNull
  public final ChatTextView t29Tv;

  @NonNull
  public final LinearLayout wrapperLl;

  private ViewChatFileBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ChatTextView t29Tv, @NonNull LinearLayout wrapperLl) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.t29Tv = t29Tv;
    this.wrapperLl = wrapperLl;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's FrameLayout, which bind casts.
    View root = inflater.inflate(LayoutIds.view_chat_file, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatFileBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named.
    int id;
    missingId: {
      id = ViewIds.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.t13_tv;
      // A view with id t13_tv that is not a ChatTextView raises ClassCastException rather than the
      // missing-id message.
      ChatTextView t29Tv = (ChatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t29Tv == null) {
        break missingId;
      }

      id = ViewIds.wrapper_ll;
      LinearLayout wrapperLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wrapperLl == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; a root of another class raises ClassCastException
      // here.
      return new ViewChatFileBinding((FrameLayout) rootView, progressBar, t29Tv, wrapperLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first absent id in search order: if both progress_bar and wrapper_ll are absent,
    // progress_bar is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
