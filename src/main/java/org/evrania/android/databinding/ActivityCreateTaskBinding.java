/*
 * Holds typed references to the views of the create-task layout, so callers reach them through
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required view by id in a fixed order and wraps the app-bar subtree
 * in its own ViewAppbarWithToolbarBinding. Only then does it call the private constructor, so an
 * instance is returned only after every lookup and cast has succeeded. The first lookup that finds
 * nothing ends the sequence with a NullPointerException that names that resource.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class ActivityCreateTaskBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a raw view: bind wraps the view found under ViewIds.appbar in a nested binding, and this
   * field holds that binding.
   */
  @NonNull
  public final ViewAppbarWithToolbarBinding appbar;

  @NonNull
  public final AppCompatEditText firstEditText;

  @NonNull
  public final AppCompatEditText secondEditText;

  @NonNull
  public final FloatingActionButton fabCreateTask;

  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final RecyclerView recyclerViewAttachments;

  /**
   * The parameter order differs from the field order (appbar comes last). Two parameters are
   * AppCompatEditText and three are AppCompatTextView, so a swapped argument in bind's call would
   * still compile and silently bind the wrong view.
   */
  private ActivityCreateTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText firstEditText, @NonNull AppCompatEditText secondEditText,
      @NonNull FloatingActionButton floatingButton, @NonNull AppCompatImageButton imageButton,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView,
      @NonNull ViewAppbarWithToolbarBinding appbar) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.fabCreateTask = floatingButton;
    this.imageButton = imageButton;
    this.recyclerViewAttachments = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-generated layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent can still supply layout
    // params while the add is done explicitly below. Passing attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(LayoutIds.activityCreateTask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // id must be assigned before each break, or the code after the block will not compile,
      // because id has to be definitely assigned there. For example, if both edit texts resolve
      // but the floating button does not, the third break leaves id equal to
      // ViewIds.createTaskFloatingButton.
      id = ViewIds.createTaskFirstEditText;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment, not later when it is used.
      AppCompatEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = ViewIds.createTaskSecondEditText;
      AppCompatEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = ViewIds.createTaskFloatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = ViewIds.createTaskImageButton;
      AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ViewIds.createTaskRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.createTaskFirstTextView;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.createTaskSecondTextView;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds.createTaskThirdTextView;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      // Taken as a plain View and handed to ViewAppbarWithToolbarBinding.bind. Any exception from
      // that call leaves this method before the outer binding is built.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      ViewAppbarWithToolbarBinding binding_appbar = ViewAppbarWithToolbarBinding.bind(appbar);

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all child lookups have already succeeded.
      return new ActivityCreateTaskBinding((ConstraintLayout) rootView, firstEditText,
          secondEditText, floatingButton, imageButton, recyclerView, firstTextView, secondTextView,
          thirdTextView, binding_appbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by its layout name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
