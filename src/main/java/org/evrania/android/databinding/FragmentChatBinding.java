/*
 * Binds the chat screen: a ConstraintLayout root holding attach, emoji, mic and send buttons, a
 * message input, a messages list and an attachments list with a ViewFlipper each, a typing
 * indicator, a scroll-down button, a back button, an input panel, a content layout, a divider, an
 * overlay and a full-screen error view. inflate builds the tree and passes it to bind, which
 * resolves seventeen child ids one after another and constructs the binding only when all are
 * found. The first missing id becomes the NullPointerException message. The root is stored both as
 * rootView and as containerLayout.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import org.evrania.android.presentation.views.FullscreenErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton attachButton;

  @NonNull
  public final AppCompatImageButton emojiButton;

  @NonNull
  public final AppCompatImageButton micButton;

  @NonNull
  public final AppCompatImageButton sendButton;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final FloatingActionButton scrollDownButton;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout inputPanel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final TextView typingIndicator;

  @NonNull
  public final View divider;

  @NonNull
  public final View overlay;

  @NonNull
  public final ViewFlipper messagesFlipper;

  @NonNull
  public final ViewFlipper attachmentsFlipper;

  /**
   * Same object as rootView, taken by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Nineteen arguments in fixed positional order, several sharing a type (four
   * AppCompatImageButton, four ConstraintLayout, two RecyclerView, two View, two ViewFlipper), so
   * a reordered call in bind would still compile but assign views to the wrong fields.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton attachButton, @NonNull AppCompatImageButton emojiButton,
      @NonNull AppCompatImageButton micButton, @NonNull AppCompatImageButton sendButton,
      @NonNull AppCompatEditText messageInput, @NonNull FloatingActionButton scrollDownButton,
      @NonNull FullscreenErrorView errorView, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout inputPanel, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView messagesList, @NonNull RecyclerView attachmentsList,
      @NonNull TextView typingIndicator, @NonNull View divider, @NonNull View overlay,
      @NonNull ViewFlipper messagesFlipper, @NonNull ViewFlipper attachmentsFlipper,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.emojiButton = emojiButton;
    this.micButton = micButton;
    this.sendButton = sendButton;
    this.messageInput = messageInput;
    this.scrollDownButton = scrollDownButton;
    this.errorView = errorView;
    this.backButton = backButton;
    this.inputPanel = inputPanel;
    this.contentLayout = contentLayout;
    this.messagesList = messagesList;
    this.attachmentsList = attachmentsList;
    this.typingIndicator = typingIndicator;
    this.divider = divider;
    this.overlay = overlay;
    this.messagesFlipper = messagesFlipper;
    this.attachmentsFlipper = attachmentsFlipper;
    this.containerLayout = containerLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root that bind casts; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup ids do not always match field names: this one uses chatAttachButton, and later
      // chatSendButton, chatErrorView, chatContentLayout and viewFlipper feed sendButton,
      // errorView, contentLayout and messagesFlipper.
      id = ViewIds.chatAttachButton;
      AppCompatImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = ViewIds.emojiButton;
      AppCompatImageButton emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = ViewIds.micButton;
      AppCompatImageButton micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = ViewIds.chatSendButton;
      AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ViewIds.messageInput;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = ViewIds.scrollDownButton;
      FloatingActionButton scrollDownButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownButton == null) {
        break missingId;
      }

      id = ViewIds.chatErrorView;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.inputPanel;
      ConstraintLayout inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = ViewIds.chatContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.messagesList;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = ViewIds.attachmentsList;
      RecyclerView attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = ViewIds.typingIndicator;
      TextView typingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (typingIndicator == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // messagesFlipper is read from the generic viewFlipper id, the same id FragmentFilesBinding
      // uses for its stateFlipper; each lookup is confined to the given root, so the two layouts
      // do not interfere.
      id = ViewIds.viewFlipper;
      ViewFlipper messagesFlipper = ViewBindings.findChildViewById(rootView, id);
      if (messagesFlipper == null) {
        break missingId;
      }

      id = ViewIds.attachmentsFlipper;
      ViewFlipper attachmentsFlipper = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsFlipper == null) {
        break missingId;
      }

      // The container is the root itself; findChildViewById searches only below the root, so it is
      // obtained by cast, which throws ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new FragmentChatBinding((ConstraintLayout) rootView, attachButton, emojiButton,
          micButton, sendButton, messageInput, scrollDownButton, errorView, backButton, inputPanel,
          contentLayout, messagesList, attachmentsList, typingIndicator, divider, overlay,
          messagesFlipper, attachmentsFlipper, containerLayout);
    }
    // Reached only through a break, with id holding the first id not found; for example, a layout
    // without typingIndicator fails on the thirteenth lookup after twelve successes, and the last
    // four ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
