package app.resources;

/**
 * Bool resource ids, named as the code reads them.
 */
public abstract class BoolRes {
   public static int pinFocusableOnTap = R.bool.pin_focusable_on_tap;
}
