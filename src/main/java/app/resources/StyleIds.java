package app.resources;

/**
 * Style resource ids, named as the code reads them.
 */
public abstract class StyleIds {
   public static int bottomSheetDialog = R.style.BottomSheetDialog;
}
