/*
 * Forwards activity lifecycle events to a PinLockManager so that it can follow the app leaving and
 * returning to the foreground. Registered as application lifecycle callbacks, it reports each
 * activity pause through markPaused and each resume through onResume, passing the resumed
 * activity. All other callbacks only check their arguments for null and otherwise do nothing.
 */
package app.attachments2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.PinLockManager;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLockObserver implements Application.ActivityLifecycleCallbacks {

    /**
     * All lock state lives in this manager; the observer keeps no state of its own, so one
     * observer can serve every activity.
     */
    private final PinLockManager lockManager;

    public ActivityLockObserver(PinLockManager lockManager) {
        Intrinsics.checkNotNullParameter(lockManager, "lockManager");
        this.lockManager = lockManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A pause is reported without the activity, so the manager learns only that some screen
        // left the foreground, not which one.
        this.lockManager.markPaused();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.lockManager.onResume(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
