/*
 * Gives the registration layout, from LayoutIds.activityRegistration, to callers as typed fields
 * under a LinearLayoutCompat root. bind looks up the children in a fixed order and throws with the
 * resource name of the first one absent. The included app bar is first found as a single view. It
 * is then handed to ViewAppbarWithToolbarBinding.bind, and the nested binding is stored instead of
 * the raw view. Some fields are filled from ids with other names, as the lookups in bind show.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.checkabletextinput.CheckableTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText emailEditText;

  /**
   * Filled from the view with id ViewIds.nameEditText.
   */
  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final AppCompatEditText repeatPasswordEditText;

  @NonNull
  public final LinearLayoutCompat formContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id ViewIds.formScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final CheckableTextInputLayout firstInputLayout;

  /**
   * Filled from the view with id ViewIds.checkableInput.
   */
  @NonNull
  public final CheckableTextInputLayout secondInputLayout;

  @NonNull
  public final CheckableTextInputLayout thirdInputLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Holds a nested binding, not a view, built from the view found under ViewIds.appBarInclude. The
   * app bar's children are reached through that binding's own fields.
   */
  @NonNull
  public final ViewAppbarWithToolbarBinding appBarInclude;

  /**
   * Only stores what bind found. Three edit texts, three input layouts and two switches share
   * types, so the argument order in bind must match this parameter list or fields will hold the
   * wrong views.
   */
  private ActivityRegistrationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatEditText emailEditText,
      @NonNull AppCompatEditText passwordEditText,
      @NonNull AppCompatEditText repeatPasswordEditText,
      @NonNull LinearLayoutCompat formContainer, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView, @NonNull SwitchCompat firstSwitch,
      @NonNull SwitchCompat secondSwitch, @NonNull CheckableTextInputLayout firstInputLayout,
      @NonNull CheckableTextInputLayout secondInputLayout,
      @NonNull CheckableTextInputLayout thirdInputLayout, @NonNull AppCompatTextView titleText,
      @NonNull TextView descriptionText, @NonNull ViewAppbarWithToolbarBinding appBarInclude) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.formContainer = formContainer;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.appBarInclude = appBarInclude;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is unattached and has no container LayoutParams.
   */
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout parameters. The root is added to it by hand
   * when attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activityRegistration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws once the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // The lookup order fixes which id the exception names. Example: with the submit button and
      // the email field present but the view under ViewIds.nameEditText absent, id holds that
      // value when the block is left. Nothing after it is searched.
      id = ViewIds.submitButton;
      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.emailEditText;
      AppCompatEditText emailEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = ViewIds.nameEditText;
      AppCompatEditText passwordEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = ViewIds.repeatPasswordEditText;
      AppCompatEditText repeatPasswordEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEditText == null) {
        break missingId;
      }

      id = ViewIds.formContainer;
      LinearLayoutCompat formContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.formScrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.firstSwitch;
      SwitchCompat firstSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = ViewIds.secondSwitch;
      SwitchCompat secondSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = ViewIds.firstInputLayout;
      CheckableTextInputLayout firstInputLayout = (CheckableTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ViewIds.checkableInput;
      CheckableTextInputLayout secondInputLayout = (CheckableTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdInputLayout;
      CheckableTextInputLayout thirdInputLayout = (CheckableTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The include is checked like any other child first. A missing include is therefore reported
      // under ViewIds.appBarInclude before its own binding is tried.
      id = ViewIds.appBarInclude;
      View appBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (appBarInclude == null) {
        break missingId;
      }
      // The nested bind searches only below the include view. It runs before the outer
      // constructor, so if it throws, this bind throws too and no outer binding is built.
      ViewAppbarWithToolbarBinding binding_appBarInclude = ViewAppbarWithToolbarBinding.bind(appBarInclude);

      // Reached once every lookup succeeded. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new ActivityRegistrationBinding((LinearLayoutCompat) rootView, submitButton,
          emailEditText, passwordEditText, repeatPasswordEditText, formContainer, recyclerView,
          scrollView, firstSwitch, secondSwitch, firstInputLayout, secondInputLayout,
          thirdInputLayout, titleText, descriptionText, binding_appBarInclude);
    }
    // The numeric id is turned into its package:type/entry resource name only on this failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
