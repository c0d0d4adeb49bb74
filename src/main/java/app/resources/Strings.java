/*
 * Gives code-facing names to the sign-in string resource ids; callers resolve them through a
 * Context, for example with getString.
 */
package app.resources;

/**
 * String resource ids of the sign-in screens, named as the code reads them.
 */
public abstract class Strings {
   /**
    * Title, message and button text of the fingerprint dialog.
    */
   public static int fingerprintDialogTitle = R.string.fingerprint_dialog_title;
   public static int fingerprintDialogMessage = R.string.fingerprint_dialog_message;
   public static int fingerprintDialogButton = R.string.fingerprint_dialog_button;
   public static int tormeTixButton = R.string.torme_tix_button;
   /**
    * Legal-form screen texts, then the registration form's labels, hint and legal texts.
    */
   public static int selectLegalFormTitle = R.string.select_legal_form_title;
   public static int oooDescription = R.string.ooo_description;
   public static int ipDescription = R.string.ip_description;
   public static int registrationTitle = R.string.registration_title;
   public static int hasCompanyLabel = R.string.has_company_label;
   public static int innHint = R.string.inn_hint;
   public static int legalConditionsText = R.string.legal_conditions_text;
   public static int personalDataLink = R.string.personal_data_link;
}
