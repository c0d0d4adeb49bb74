/*
 * Binds a chat message layout: a LinearLayout root with a nested header bound through
 * ViewChatYouBinding, a text view and a ViewMessage. inflate builds it from
 * LayoutIds.itemChatOwnMessage and passes the root to bind. bind resolves the three children in
 * that order and raises a NullPointerException naming the first ID it cannot find.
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

public final class ItemChatOwnMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the header, not a single view.
   */
  @NonNull
  public final ViewChatYouBinding chatYou;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final ViewMessage message;

  private ItemChatOwnMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ViewChatYouBinding chatYou, @NonNull AppCompatTextView text,
      @NonNull ViewMessage message) {
    this.rootView = rootView;
    this.chatYou = chatYou;
    this.text = text;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOwnMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOwnMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.itemChatOwnMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOwnMessageBinding bind(@NonNull View rootView) {
    int id;
    // With chatYou found but youMessage absent, id ends as ViewIds.youMessage and the message
    // names it.
    missingId: {
      id = ViewIds.chatYou;
      View chatYou = ViewBindings.findChildViewById(rootView, id);
      if (chatYou == null) {
        break missingId;
      }
      // The header view found by ID becomes the root of a nested binding. An exception from this
      // call propagates immediately and skips the youText and youMessage lookups.
      ViewChatYouBinding binding_chatYou = ViewChatYouBinding.bind(chatYou);

      id = ViewIds.youText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.youMessage;
      ViewMessage message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemChatOwnMessageBinding((LinearLayout) rootView, binding_chatYou, text, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
