/*
 * Binds a typing-indicator layout with three dot views inside a LinearLayout root. It also exposes
 * that root a second time as containerLayout. Both inflate overloads end in bind. bind finds the
 * three dots in order, throwing on the first absent one, and only then casts the root.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ViewTypingBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The dots are typed as plain View, so any view type in the layout is accepted.
   */
  public final View dot1;

  public final View dot2;

  public final View dot3;

  /**
   * Refers to the root itself, not to a separate child.
   */
  public final LinearLayout containerLayout;

  private ViewTypingBinding(LinearLayout rootView, View dot1, View dot2,
      View dot3, LinearLayout containerLayout) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.containerLayout = containerLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewTypingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTypingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so once when asked, and throws if parent is
    // null.
    View root = inflater.inflate(LayoutIds.viewTyping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTypingBinding bind(View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // id names the most recent lookup, so a break reports the dot that returned null.
    missingId: {
      id = ViewIds.typingDot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = ViewIds.typingDot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = ViewIds.typingDot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      // Cast after all three dots are found, so a missing dot is reported before a wrong root type
      // would throw ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // rootView and containerLayout are the same LinearLayout object.
      return new ViewTypingBinding((LinearLayout) rootView, dot1, dot2, dot3, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
