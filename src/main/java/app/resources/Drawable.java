package app.resources;

/**
 * Drawable resource ids of the PIN and legal-form screens, named as the code reads them.
 */
public abstract class Drawable {
   public static int legalFormIcon = R.drawable.legal_form_icon;
   public static int registrationIcon = R.drawable.registration_icon;
   public static int iconDelete = R.drawable.icon_delete;
   public static int iconExit = R.drawable.icon_exit;
}
