/*
 * Gives code-facing names to dimension resource ids, grouped by screen through the resource
 * prefixes; callers resolve the values, for example with getDimensionPixelSize.
 */
package app.resources;

/**
 * Dimen resource ids, named as the code reads them.
 */
public abstract class Dimen {
   public static int appBarElevation = R.dimen.app_bar_elevation;
   public static int emptyViewPadding = R.dimen.empty_view_padding;
   public static int pinBoxSize = R.dimen.pin_box_size;
   public static int pinSpacing = R.dimen.pin_spacing;
   public static int defaultSpacing = R.dimen.default_spacing;
   /**
    * Settings section header sizes, kept apart from the tasks header ones below.
    */
   public static int sectionHeaderOffset = R.dimen.settings_section_header_offset;
   public static int sectionHeaderTextSize = R.dimen.settings_section_header_text_size;
   public static int sectionHeaderPadding = R.dimen.settings_section_header_padding;
   public static int headerTopPadding = R.dimen.tasks_header_top_padding;
   public static int headerTextSize = R.dimen.tasks_header_text_size;
   public static int headerTextPadding = R.dimen.tasks_header_text_padding;
   public static int dialogWidth = R.dimen.progress_dialog_width;
   /**
    * These two keep the resources' snake_case spelling as field names.
    */
   public static int avatar_side_padding = R.dimen.avatar_side_padding;
   public static int avatar_item_width = R.dimen.avatar_item_width;
}
