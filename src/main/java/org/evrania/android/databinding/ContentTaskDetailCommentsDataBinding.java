/*
 * Binds the comments section of a task detail screen: a ConstraintLayout root with attach and send
 * buttons, a comment input, an input layout, a content frame, two lists, an empty view, a
 * separator and a progress bar. Both inflate overloads build the tree and pass it to bind, which
 * resolves ten child ids in a fixed order. bind either returns a binding holding every view or
 * throws for the first id it cannot find. ContentTaskDetailDataBinding.bind also calls this bind,
 * passing its commentsBinding child as the root.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import org.evrania.android.presentation.views.EmptyRecyclerView;
import org.evrania.android.presentation.views.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentTaskDetailCommentsDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonTaskAttachFile;

  @NonNull
  public final AppCompatImageButton buttonTaskDetailsSend;

  @NonNull
  public final EditText editTextTaskComment;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final EmptyRecyclerView recyclerViewTaskComments;

  @NonNull
  public final RecyclerView recyclerViewTaskAttachments;

  @NonNull
  public final EmptyView viewTaskCommentsEmpty;

  @NonNull
  public final View viewTaskAttachmentsActiveStateDivider;

  @NonNull
  public final ProgressBar viewTaskDetailsSendLoading;

  private ContentTaskDetailCommentsDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton attachButton, @NonNull AppCompatImageButton sendButton,
      @NonNull EditText commentInput, @NonNull ConstraintLayout inputLayout,
      @NonNull FrameLayout contentFrame, @NonNull RecyclerView commentsList,
      @NonNull EmptyRecyclerView emptyCommentsList, @NonNull EmptyView emptyView,
      @NonNull View separator, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buttonTaskAttachFile = attachButton;
    this.buttonTaskDetailsSend = sendButton;
    this.editTextTaskComment = commentInput;
    this.inputLayout = inputLayout;
    this.contentFrame = contentFrame;
    // recyclerViewTaskComments holds the EmptyRecyclerView looked up under emptyCommentsList, and
    // the next line gives recyclerViewTaskAttachments the RecyclerView found under commentsList,
    // so field names and id names do not line up one to one.
    this.recyclerViewTaskComments = emptyCommentsList;
    this.recyclerViewTaskAttachments = commentsList;
    this.viewTaskCommentsEmpty = emptyView;
    this.viewTaskAttachmentsActiveStateDivider = separator;
    this.viewTaskDetailsSendLoading = progressBar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentTaskDetailCommentsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTaskDetailCommentsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, and bind always receives the ConstraintLayout; the parent is still passed so the
    // inflater can build layout params from it.
    View root = inflater.inflate(LayoutIds.content_task_detail_comments_data, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTaskDetailCommentsDataBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the success path; any break skips the constructor call and falls
    // through to the error path with id still holding the id that failed.
    missingId: {
      id = ViewIds.attachButton;
      // findChildViewById searches only the root's descendants and returns null when nothing
      // matches; the result is cast to the declared type at the assignment, so a view of another
      // class throws ClassCastException instead of reaching the null check.
      AppCompatImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = ViewIds.sendButton;
      AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ViewIds.commentInput;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = ViewIds.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.commentsList;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = ViewIds.emptyCommentsList;
      EmptyRecyclerView emptyCommentsList = ViewBindings.findChildViewById(rootView, id);
      if (emptyCommentsList == null) {
        break missingId;
      }

      id = ViewIds.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is not looked up by id but cast to ConstraintLayout, which throws if the caller
      // passed a root of another type.
      return new ContentTaskDetailCommentsDataBinding((ConstraintLayout) rootView, attachButton,
          sendButton, commentInput, inputLayout, contentFrame, commentsList, emptyCommentsList,
          emptyView, separator, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
