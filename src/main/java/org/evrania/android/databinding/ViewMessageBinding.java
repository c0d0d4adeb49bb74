/*
 * Binds a message layout: an image and two ChatTextView children inside a LinearLayout root. It
 * also exposes that same root a second time as contentLayout. Both inflate overloads end in bind.
 * bind finds the image first, then casts the root, then finds the two text views, throwing on the
 * first one that is absent.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.ChatTextView;

public final class ViewMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  /**
   * Refers to the root itself, not to a separate child.
   */
  public final LinearLayout contentLayout;

  public final ChatTextView chatTextView;

  public final ChatTextView secondChatTextView;

  private ViewMessageBinding(LinearLayout rootView, ImageView imageView,
      LinearLayout contentLayout, ChatTextView chatTextView,
      ChatTextView secondChatTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.chatTextView = chatTextView;
    this.secondChatTextView = secondChatTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it once when asked, and fails on a null
    // parent.
    View root = inflater.inflate(LayoutIds.viewMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMessageBinding bind(View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // id holds the ID of the most recent lookup, so a break reports the view that returned null.
    missingId: {
      id = ViewIds.messageImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. This runs after the image lookup, so a
      // missing image is reported before a wrong root type would throw ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.messageChatTextView;
      ChatTextView chatTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatTextView == null) {
        break missingId;
      }

      id = ViewIds.messageSecondChatTextView;
      ChatTextView secondChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondChatTextView == null) {
        break missingId;
      }

      // rootView and contentLayout end up as the same LinearLayout object.
      return new ViewMessageBinding((LinearLayout) rootView, imageView, contentLayout,
          chatTextView, secondChatTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
