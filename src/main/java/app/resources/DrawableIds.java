package app.resources;

/**
 * Drawable resource ids of the PIN screen, named as the code reads them.
 */
public abstract class DrawableIds {
   public static int logoutIcon = R.drawable.logout_icon;
   public static int onboardingImage = R.drawable.onboarding_next;
   public static int navigationBack = R.drawable.ic_arrow_back;
   public static int createTaskProgress = R.drawable.create_task_progress;
   public static int uploadError = R.drawable.error_image;
}
