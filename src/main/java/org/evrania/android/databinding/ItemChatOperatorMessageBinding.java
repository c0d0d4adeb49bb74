/*
 * Binds a chat message layout: a LinearLayout root with a nested header, a text view and a
 * ViewMessage. bind finds the header as a plain View and hands it to ViewChatOperatorBinding.bind,
 * then finds the other two children by ID. A missing child ends in a NullPointerException naming
 * its ID. inflate builds the layout from LayoutIds.itemChatOperatorMessage and calls bind.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.ViewMessage;

public final class ItemChatOperatorMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the header's own views are reached through it.
   */
  @NonNull
  public final ViewChatOperatorBinding chatOperator;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final ViewMessage message;

  private ItemChatOperatorMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ViewChatOperatorBinding chatOperator, @NonNull AppCompatTextView text,
      @NonNull ViewMessage message) {
    this.rootView = rootView;
    this.chatOperator = chatOperator;
    this.text = text;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOperatorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOperatorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.itemChatOperatorMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOperatorMessageBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress, so a break reports the first absent child; for example,
    // ViewIds.operatorText when the header exists but the text does not.
    missingId: {
      id = ViewIds.chatOperator;
      View chatOperator = ViewBindings.findChildViewById(rootView, id);
      if (chatOperator == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws leaves this method
      // directly rather than through the labelled block below.
      ViewChatOperatorBinding binding_chatOperator = ViewChatOperatorBinding.bind(chatOperator);

      id = ViewIds.operatorText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.operatorMessage;
      ViewMessage message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only when the header, text and message were all found.
      return new ItemChatOperatorMessageBinding((LinearLayout) rootView, binding_chatOperator, text, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
