package app.resources;

/**
 * Drawable resource ids, named as the code reads them.
 */
public abstract class Drawable2 {
   public static int listIcon = R.drawable.list_icon;
   public static int iconStatusDraft = R.drawable.icon_status_draft;
   public static int iconStatusWarning = R.drawable.icon_status_warning;
   public static int iconStatusDefault = R.drawable.icon_status_default;
   public static int iconFileDocument = R.drawable.icon_file_document;
   public static int iconFileImage = R.drawable.icon_file_image;
   public static int iconFileArchive = R.drawable.icon_file_archive;
   public static int curvedBackground = R.drawable.curved_background;
   public static int emptyViewDefaultImage = R.drawable.empty_view_default_image;
   public static int avatarPlaceholder = R.drawable.avatar_placeholder;
   public static int closeIcon = R.drawable.close_icon;
   public static int progressFabSpinner = R.drawable.progress_fab_spinner;
   public static int error = R.drawable.error_image;
   public static int dialogBackground = R.drawable.dialog_background;
   public static int unsentAttachment = R.drawable.unsent_attachment;
   public static int imagePreviewDrawable = R.drawable.image_preview;
   public static int tasksTabIcon = R.drawable.tab_tasks;
   public static int chatTabIcon = R.drawable.tab_chat;
   public static int reportsTabIcon = R.drawable.tab_reports;
   public static int filesTabIcon = R.drawable.tab_files;
   public static int moreTabIcon = R.drawable.tab_more;
   public static int fabIcon = R.drawable.fab_add;
}
