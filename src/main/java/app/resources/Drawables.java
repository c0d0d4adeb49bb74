package app.resources;

/**
 * Drawable resource ids of the sign-in screens, named as the code reads them.
 */
public abstract class Drawables {
   public static int fingerprintDialogIcon = R.drawable.fingerprint_dialog_icon;
   public static int oooImage = R.drawable.ooo_image;
   public static int ipImage = R.drawable.ip_image;
   public static int successDialogIcon = R.drawable.success_dialog_icon;
   public static int backIcon = R.drawable.back_icon;
   public static int screenIcon = R.drawable.password_restore_icon;
}
