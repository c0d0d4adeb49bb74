/*
 * Holds typed references to the thirteen views that the login layout places under its ScrollView
 * root. Both inflate overloads end in bind, which resolves each view by id in field order. It
 * throws a NullPointerException naming the first id not found, and only then casts the root and
 * builds the instance. The inner ConstraintLayout is looked up by its own id, not taken from the
 * root. Two of the ids, ViewIds.imageView and ViewIds.splashCircleView, are also resolved by
 * ActivityIntroBinding.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import org.evrania.android.presentation.ui.login.SplashCircleView;
import org.evrania.android.presentation.views.ProgressFab;
import org.evrania.android.presentation.views.VersionInfoView;
import org.evrania.android.presentation.views.checkabletextinput.CheckableTextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and narrowed to ScrollView; getRoot is the only way out.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatButton button3;

  @NonNull
  public final ProgressFab progressFab;

  @NonNull
  public final AppCompatEditText editText1;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  /**
   * Found below the root by ViewIds.loginConstraintLayout, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CheckableTextInputLayout checkableInput1;

  @NonNull
  public final CheckableTextInputLayout checkableInput2;

  @NonNull
  public final SplashCircleView splashCircleView;

  @NonNull
  public final VersionInfoView versionInfoView;

  /**
   * Fourteen parameters with repeated types: three AppCompatButton, two AppCompatEditText, two
   * AppCompatImageView and two CheckableTextInputLayout. A swapped pair would compile, so bind's
   * argument order must follow this list exactly.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton button1,
      @NonNull AppCompatButton button2, @NonNull AppCompatButton button3,
      @NonNull ProgressFab progressFab, @NonNull AppCompatEditText editText1,
      @NonNull AppCompatEditText editText2, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull ConstraintLayout constraintLayout,
      @NonNull CheckableTextInputLayout checkableInput1,
      @NonNull CheckableTextInputLayout checkableInput2, @NonNull SplashCircleView splashCircleView,
      @NonNull VersionInfoView versionInfoView) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.progressFab = progressFab;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.constraintLayout = constraintLayout;
    this.checkableInput1 = checkableInput1;
    this.checkableInput2 = checkableInput2;
    this.splashCircleView = splashCircleView;
    this.versionInfoView = versionInfoView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-generated layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attachToRoot false; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.activityLogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // id is set before every lookup. For example, if the three buttons and the progress fab
      // resolve but the first edit text does not, the block is left with id equal to
      // ViewIds.loginEditText1.
      id = ViewIds.loginButton1;
      AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ViewIds.loginButton2;
      AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ViewIds.loginButton3;
      AppCompatButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = ViewIds.loginProgressFab;
      ProgressFab progressFab = ViewBindings.findChildViewById(rootView, id);
      if (progressFab == null) {
        break missingId;
      }

      id = ViewIds.loginEditText1;
      AppCompatEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ViewIds.loginEditText2;
      AppCompatEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      // Uses the unprefixed ViewIds.imageView, which ActivityIntroBinding also resolves as an
      // AppCompatImageView. Here too the view must be that class or a subclass, or the assignment
      // throws ClassCastException.
      id = ViewIds.imageView;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.loginSecondImageView;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.loginConstraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.loginCheckableInput1;
      CheckableTextInputLayout checkableInput1 = ViewBindings.findChildViewById(rootView, id);
      if (checkableInput1 == null) {
        break missingId;
      }

      id = ViewIds.loginCheckableInput2;
      CheckableTextInputLayout checkableInput2 = ViewBindings.findChildViewById(rootView, id);
      if (checkableInput2 == null) {
        break missingId;
      }

      // ActivityIntroBinding accepts any View under this id, but here it must be a
      // SplashCircleView or a subclass, or the assignment throws ClassCastException.
      id = ViewIds.splashCircleView;
      SplashCircleView splashCircleView = ViewBindings.findChildViewById(rootView, id);
      if (splashCircleView == null) {
        break missingId;
      }

      id = ViewIds.versionInfoView;
      VersionInfoView versionInfoView = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoView == null) {
        break missingId;
      }

      // The root must be a ScrollView; a different root throws ClassCastException here, after all
      // thirteen lookups have passed.
      return new ActivityLoginBinding((ScrollView) rootView, button1, button2, button3, progressFab,
          editText1, editText2, imageView1, imageView2, constraintLayout, checkableInput1,
          checkableInput2, splashCircleView, versionInfoView);
    }
    // The resource name reported is the one held in id at the break that ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
