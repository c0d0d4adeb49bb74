/*
 * Holds typed references to the debug activity's views, fetched once and kept in final fields. The
 * inflate overloads build the tree and delegate to bind. bind resolves each view by id in
 * field-declaration order and stops with a NullPointerException naming the first id it cannot
 * find. The root LinearLayout is held twice: as the private rootView returned by getRoot and as
 * the public layout field, both the same object. Only bind calls the private constructor, so a
 * returned instance means every lookup and both root casts succeeded.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the same object is also published as layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioGroup radioGroup3;

  /**
   * Not a child view: bind fills it with the root itself cast to LinearLayout, so it is the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MaterialButton materialButton1;

  @NonNull
  public final MaterialButton materialButton2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Eighteen parameters with heavily repeated types: three EditText, six RadioButton, three
   * RadioGroup and two MaterialButton. The compiler cannot catch a swapped pair among these, so
   * the argument order in bind has to match this list exactly.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RadioButton radioButton5, @NonNull RadioButton radioButton6,
      @NonNull RadioGroup radioGroup1, @NonNull RadioGroup radioGroup2,
      @NonNull RadioGroup radioGroup3, @NonNull LinearLayout layout,
      @NonNull MaterialButton materialButton1, @NonNull MaterialButton materialButton2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
    this.layout = layout;
    this.materialButton1 = materialButton1;
    this.materialButton2 = materialButton2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the parent only supplies layout params during
    // inflation. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.activityDebug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id first, so a break carries the right name out. For example, if radio
      // buttons 1 to 4 resolve and the fifth does not, id is ViewIds.debugRadioButton5 when the
      // block is left, and that resource name goes into the message.
      id = ViewIds.debugButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.debugEditText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ViewIds.debugEditText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ViewIds.debugEditText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = ViewIds.debugRadioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = ViewIds.debugRadioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = ViewIds.debugRadioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = ViewIds.debugRadioButton4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = ViewIds.debugRadioButton5;
      RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = ViewIds.debugRadioButton6;
      RadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = ViewIds.debugRadioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = ViewIds.debugRadioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = ViewIds.debugRadioGroup3;
      RadioGroup radioGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup3 == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup, because findChildViewById searches only
      // below the view it is given. A root of another type throws ClassCastException here, before
      // the material buttons and toolbar are checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = ViewIds.debugMaterialButton1;
      MaterialButton materialButton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton1 == null) {
        break missingId;
      }

      id = ViewIds.debugMaterialButton2;
      MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton2 == null) {
        break missingId;
      }

      id = ViewIds.debugToolbar;
      // This is the appcompat Toolbar, so a platform android.widget.Toolbar under this id would
      // fail the cast at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast repeats the one that produced layout, so it cannot fail at this point.
      return new ActivityDebugBinding((LinearLayout) rootView, button, editText1, editText2,
          editText3, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
          radioButton6, radioGroup1, radioGroup2, radioGroup3, layout, materialButton1, 
          materialButton2, toolbar);
    }
    // The resource name comes from id as it stood at the break that left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
