/*
 * Binds the password restore layout, rooted at a ScrollView, to typed fields for its app bar,
 * collapsing toolbar, progress button, text input and text views. inflate inflates the layout,
 * attaches it to a parent if asked, and then calls bind on the new tree. bind looks up eight
 * required children in a fixed order and constructs the binding only after all are found, so every
 * public field is non-null. If a child is missing, bind throws with that view's resource name
 * instead.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.ProgressFab;
import org.evrania.android.presentation.views.checkabletextinput.CheckableTextInputLayout;
import org.evrania.android.presentation.views.curvedtoolbar.SemicircularAppBarLayout;
import org.evrania.android.presentation.views.curvedtoolbar.SemicircularCollapsingToolbarLayout;

public final class ActivityPasswordRestoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SemicircularAppBarLayout appBarLayout;

  @NonNull
  public final ProgressFab progressFab;

  @NonNull
  public final SemicircularCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CheckableTextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only by bind, with views already checked for null; arguments are matched to fields by
   * position.
   */
  private ActivityPasswordRestoreBinding(@NonNull ScrollView rootView,
      @NonNull SemicircularAppBarLayout appBarLayout, @NonNull ProgressFab progressFab,
      @NonNull SemicircularCollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatEditText editText, @NonNull LinearLayout linearLayout,
      @NonNull CheckableTextInputLayout textInputLayout, @NonNull AppCompatTextView textView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressFab = progressFab;
    this.collapsingToolbar = collapsingToolbar;
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.textInputLayout = textInputLayout;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ScrollView that bind received, typed as ScrollView rather than View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityPasswordRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it to parent.
    View root = inflater.inflate(LayoutIds.activity_password_restore, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout and reports only the first missing view. rootView
   * is cast to ScrollView only after all lookups succeed, so a wrong root type shows up as
   * ClassCastException, not as the missing-view error.
   */
  @NonNull
  public static ActivityPasswordRestoreBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its ID.
    int id;
    missingId: {
      // The found view is cast to the variable type at assignment, so a view with this ID but
      // another class fails with ClassCastException, not null.
      id = ViewIds.appBarLayout;
      SemicircularAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.progressFab;
      ProgressFab progressFab = ViewBindings.findChildViewById(rootView, id);
      if (progressFab == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order; for example, if collapsingToolbar and
      // toolbar are both absent, the message names collapsingToolbar.
      id = ViewIds.collapsingToolbar;
      SemicircularCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.textInputLayout;
      CheckableTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = ViewIds.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPasswordRestoreBinding((ScrollView) rootView, appBarLayout, progressFab,
          collapsingToolbar, editText, linearLayout, textInputLayout, textView, toolbar);
    }
    // getResourceName maps the numeric id back to its resource name, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
