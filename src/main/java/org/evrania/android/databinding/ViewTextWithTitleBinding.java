/*
 * Binds a title-and-text layout that is inflated directly into a caller-supplied parent. The
 * parent then becomes the binding's root. inflate rejects a null parent, inflates into it and
 * binds it. bind looks up the title view and then the text view, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ViewTextWithTitleBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView textView;

  private ViewTextWithTitleBinding(View rootView,
      AppCompatTextView titleView, AppCompatTextView textView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewTextWithTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails before inflation, with the message "parent", when no container is given.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the layout to parent, so both text views become
    // descendants of parent.
    inflater.inflate(LayoutIds.viewTextWithTitle, parent);
    return bind(parent);
  }

  public static ViewTextWithTitleBinding bind(View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // id is reassigned before each lookup; if the title exists but the text view does not, id
    // equals ViewIds.textWithTitleTextView when the block is left.
    missingId: {
      id = ViewIds.textWithTitleTitleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.textWithTitleTextView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is kept as a plain View, with no cast.
      return new ViewTextWithTitleBinding(rootView, titleView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
