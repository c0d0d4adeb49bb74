/*
 * Gives code-facing names to colour resource ids; callers read a field and resolve it through a
 * Context. The fields are static but not final, so they are not compile-time constants and can't
 * serve as switch case labels or annotation arguments.
 */
package app.resources;

/**
 * Colour resource ids, named as the code reads them.
 */
public abstract class ColorRes {
   public static int inProgressColor = R.color.in_progress;
   public static int neutralColor = R.color.neutral;
   public static int unknownColor = R.color.unknown;
   public static int overdueColor = R.color.overdue;
   public static int activeBackgroundColor = R.color.active_background;
   /**
    * Status colours; statusNeutral and neutralColor point at different resources.
    */
   public static int statusProcessing = R.color.status_processing;
   public static int statusDuplicate = R.color.status_duplicate;
   public static int statusWarning = R.color.status_warning;
   public static int statusDone = R.color.status_done;
   public static int statusNeutral = R.color.status_neutral;
   public static int enabledItem = R.color.enabled_item;
   public static int disabledItem = R.color.disabled_item;
   public static int curvedBottomDefault = R.color.curved_bottom_default;
   /**
    * PIN box colours: default, error and filled.
    */
   public static int pinDefault = R.color.pin_default;
   public static int pinError = R.color.pin_error;
   public static int pinFilled = R.color.pin_filled;
   public static int progressBackgroundDefault = R.color.progress_background_default;
   public static int progressSpinnerDefault = R.color.progress_spinner_default;
   public static int refreshBackground = R.color.refresh_background;
   public static int refreshIndicator = R.color.refresh_indicator;
   public static int snackbarText = R.color.snackbar_text_color;
   public static int colorAccent = R.color.color_accent;
   /**
    * The two highlight ids match the background and text colour pair that HighlightSpan takes.
    */
   public static int highlightBackground = R.color.chat_highlight_background;
   public static int highlightText = R.color.chat_highlight_text;
   public static int searchBackground = R.color.chat_search_background;
   public static int searchHint = R.color.chat_search_hint;
   public static int searchText = R.color.chat_search_text;
   /**
    * sectionHeaderText and headerTextColor have similar names but name different resources,
    * settings_section_header_text and section_header_text.
    */
   public static int sectionHeaderText = R.color.settings_section_header_text;
   public static int headerTextColor = R.color.section_header_text;
   public static int unsentAttachmentTint = R.color.unsent_attachment_tint;
   public static int dialogAccent = R.color.dialog_accent;
   public static int progressTint = R.color.task_progress_tint;
   /**
    * Both come from the create_task resource set despite their general names.
    */
   public static int counterHighlight = R.color.create_task_counter_highlight;
   public static int uploadErrorButton = R.color.create_task_upload_error_button;
   public static int cropColor = R.color.picker_crop_color;
}
