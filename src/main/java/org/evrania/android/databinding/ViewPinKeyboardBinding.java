/*
 * Binds a PIN keypad laid out in a GridLayout: ten key buttons, an image delete button and a text
 * view. Either inflate overload builds the layout and hands its root to bind. bind looks up the
 * twelve children in a fixed order: key buttons 1 to 10, then the delete button, then the text
 * view. It returns a binding only if all twelve are found; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ViewPinKeyboardBinding implements ViewBinding {
  private final GridLayout rootView;

  /**
   * keyButton1 to keyButton10 are filled from pinKeyButton1 to pinKeyButton10 in the same order.
   * What each button shows is set by the layout, not here.
   */
  public final AppCompatButton keyButton1;

  public final AppCompatButton keyButton2;

  public final AppCompatButton keyButton3;

  public final AppCompatButton keyButton4;

  public final AppCompatButton keyButton5;

  public final AppCompatButton keyButton6;

  public final AppCompatButton keyButton7;

  public final AppCompatButton keyButton8;

  public final AppCompatButton keyButton9;

  public final AppCompatButton keyButton10;

  /**
   * An image button, unlike the ten key buttons, so it is looked up with its own type.
   */
  public final AppCompatImageButton deleteButton;

  public final AppCompatTextView textView;

  /**
   * The ten key buttons share one type, so swapping two arguments here still compiles. The order
   * must match the lookups in bind.
   */
  private ViewPinKeyboardBinding(GridLayout rootView,
      AppCompatButton keyButton1, AppCompatButton keyButton2,
      AppCompatButton keyButton3, AppCompatButton keyButton4,
      AppCompatButton keyButton5, AppCompatButton keyButton6,
      AppCompatButton keyButton7, AppCompatButton keyButton8,
      AppCompatButton keyButton9, AppCompatButton keyButton10,
      AppCompatImageButton deleteButton, AppCompatTextView textView) {
    this.rootView = rootView;
    this.keyButton1 = keyButton1;
    this.keyButton2 = keyButton2;
    this.keyButton3 = keyButton3;
    this.keyButton4 = keyButton4;
    this.keyButton5 = keyButton5;
    this.keyButton6 = keyButton6;
    this.keyButton7 = keyButton7;
    this.keyButton8 = keyButton8;
    this.keyButton9 = keyButton9;
    this.keyButton10 = keyButton10;
    this.deleteButton = deleteButton;
    this.textView = textView;
  }

  @Override
  public GridLayout getRoot() {
    return rootView;
  }

  public static ViewPinKeyboardBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ViewPinKeyboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so that addView below is the only attachment. A true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(LayoutIds.viewPinKeyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPinKeyboardBinding bind(View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // id is reassigned before each of the twelve lookups, so whichever break fires, id names that
    // view. Example: if keys 1 to 9 exist but pinKeyButton10 does not, the tenth break fires with
    // id equal to ViewIds.pinKeyButton10. The delete button and text view are then not searched.
    missingId: {
      id = ViewIds.pinKeyButton1;
      AppCompatButton keyButton1 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton1 == null) {
        break missingId;
      }

      id = ViewIds.pinKeyButton2;
      AppCompatButton keyButton2 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton2 == null) {
        break missingId;
      }

      id = ViewIds.pinKeyButton3;
      AppCompatButton keyButton3 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton3 == null) {
        break missingId;
      }

      id = ViewIds.pinKeyButton4;
      AppCompatButton keyButton4 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton4 == null) {
        break missingId;
      }

      id = ViewIds.pinKeyButton5;
      AppCompatButton keyButton5 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton5 == null) {
        break missingId;
      }

      id = ViewIds.pinKeyButton6;
      AppCompatButton keyButton6 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton6 == null) {
        break missingId;
      }

      id = ViewIds.pinKeyButton7;
      AppCompatButton keyButton7 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton7 == null) {
        break missingId;
      }

      id = ViewIds.pinKeyButton8;
      AppCompatButton keyButton8 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton8 == null) {
        break missingId;
      }

      id = ViewIds.pinKeyButton9;
      AppCompatButton keyButton9 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton9 == null) {
        break missingId;
      }

      id = ViewIds.pinKeyButton10;
      AppCompatButton keyButton10 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton10 == null) {
        break missingId;
      }

      id = ViewIds.pinDeleteButton;
      AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ViewIds.pinTextView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast expects a GridLayout root and throws ClassCastException for any other type.
      return new ViewPinKeyboardBinding((GridLayout) rootView, keyButton1, keyButton2, keyButton3,
          keyButton4, keyButton5, keyButton6, keyButton7, keyButton8, keyButton9, keyButton10,
          deleteButton, textView);
    }
    // Reached only after a break, since a complete set of lookups returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
