/*
 * Gives code-facing names to drawable resource ids for lists, chat, tabs and dialogs. Several
 * fields share one resource, so changing one assignment leaves its twin pointing at the old
 * drawable.
 */
package app.resources;

/**
 * Drawable resource ids, named as the code reads them.
 */
public abstract class Drawable2 {
   public static int listIcon = R.drawable.list_icon;
   /**
    * Status icons; iconWarning below shares the icon_status_warning resource.
    */
   public static int iconStatusDraft = R.drawable.icon_status_draft;
   public static int iconStatusWarning = R.drawable.icon_status_warning;
   public static int iconStatusDefault = R.drawable.icon_status_default;
   /**
    * File type icons for documents, images and archives.
    */
   public static int iconFileDocument = R.drawable.icon_file_document;
   public static int iconFileImage = R.drawable.icon_file_image;
   public static int iconFileArchive = R.drawable.icon_file_archive;
   public static int curvedBackground = R.drawable.curved_background;
   public static int emptyViewDefaultImage = R.drawable.empty_view_default_image;
   public static int avatarPlaceholder = R.drawable.avatar_placeholder;
   /**
    * close further down names this same close_icon resource.
    */
   public static int closeIcon = R.drawable.close_icon;
   public static int progressFabSpinner = R.drawable.progress_fab_spinner;
   /**
    * iconError names the same error_image resource.
    */
   public static int error = R.drawable.error_image;
   /**
    * Chat screen drawables from arrowDown through sending, all with the chat_ resource prefix
    * except close.
    */
   public static int arrowDown = R.drawable.chat_arrow_down;
   public static int arrowUp = R.drawable.chat_arrow_up;
   public static int attach = R.drawable.chat_attach;
   public static int calendar = R.drawable.chat_calendar;
   public static int close = R.drawable.close_icon;
   public static int file = R.drawable.chat_file;
   public static int noConnection = R.drawable.chat_no_connection;
   public static int scrollDown = R.drawable.chat_scroll_down;
   public static int send = R.drawable.chat_send;
   public static int sendFailed = R.drawable.chat_send_failed;
   public static int sending = R.drawable.chat_sending;
   public static int iconWarning = R.drawable.icon_status_warning;
   public static int iconError = R.drawable.error_image;
   public static int dialogBackground = R.drawable.dialog_background;
   public static int unsentAttachment = R.drawable.unsent_attachment;
   public static int imagePreviewDrawable = R.drawable.image_preview;
   /**
    * Bottom tab icons, one per tab: tasks, chat, reports, files and more.
    */
   public static int tasksTabIcon = R.drawable.tab_tasks;
   public static int chatTabIcon = R.drawable.tab_chat;
   public static int reportsTabIcon = R.drawable.tab_reports;
   public static int filesTabIcon = R.drawable.tab_files;
   public static int moreTabIcon = R.drawable.tab_more;
   public static int fabIcon = R.drawable.fab_add;
   /**
    * Same ic_arrow_back resource as DrawableIds.navigationBack.
    */
   public static int navigationIcon = R.drawable.ic_arrow_back;
   public static int dialogIcon = R.drawable.attachment_dialog_icon;
}
