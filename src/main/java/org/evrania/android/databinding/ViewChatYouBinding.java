/*
 * Gives typed access to a chat layout that has a LinearLayout root and one required image view.
 * Both inflate overloads build the layout and pass its root to bind. Callers can also call bind
 * directly on a view they already hold. bind either returns a binding or throws a
 * NullPointerException that names the absent view's resource.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ViewChatYouBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView imageView;

  private ViewChatYouBinding(LinearLayout rootView,
      AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewChatYouBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  public static ViewChatYouBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the view is added at most once, by the explicit
    // addView below. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(LayoutIds.viewChatYou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewChatYouBinding bind(View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.chatYouImageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ViewChatYouBinding((LinearLayout) rootView, imageView);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
