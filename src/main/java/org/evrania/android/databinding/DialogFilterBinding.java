/*
 * Binds a filter dialog: a ConstraintLayout root with a title, a summary text, a list of filter
 * items and positive and negative buttons. Both inflate overloads create the tree and hand it to
 * bind, which resolves five child ids in a fixed order. bind either returns a binding holding all
 * five or throws a NullPointerException naming the first id it could not find.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView summaryText;

  private DialogFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatButton negativeButton,
      @NonNull RecyclerView itemsList, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView summaryText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.itemsList = itemsList;
    this.titleText = titleText;
    this.summaryText = summaryText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_filter, parent, false);
    // With attachToParent true the parent must be non-null; the view is added after inflation so
    // the binding's root is the inflated layout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first miss: if positiveButton is absent, the other four ids are never
    // looked up and only that id appears in the message.
    missingId: {
      id = ViewIds.positiveButton;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ViewIds.negativeButton;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // Field names differ from ids here: itemsList is read from filterItemsList and, below,
      // titleText from filterTitleText.
      id = ViewIds.filterItemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = ViewIds.filterTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.summaryText;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      return new DialogFilterBinding((ConstraintLayout) rootView, positiveButton, negativeButton,
          itemsList, titleText, summaryText);
    }
    // Reached only through a break, so id is always one of the five ids assigned above;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
