package helpers;

import android.app.Activity;

import app.extensions.ViewUtilsKt;

/** What the activity does on every navigation step, before the screens are swapped. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void onNavigation(Activity activity) {
        ViewUtilsKt.hideKeyboard(activity);
    }
}
