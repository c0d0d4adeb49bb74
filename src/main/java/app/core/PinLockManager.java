/*
 * Decides on each activity resume whether to open the PIN check screen. markPaused stores a
 * timestamp that onResume measures against the timeout, so no lock can fire until markPaused has
 * run at least once. The constructor fills the exclusion set, which is matched against the class
 * name of the navigator's root key.
 */
package app.core;

import android.app.Activity;
import android.os.SystemClock;

import app.intro.DifferentStarKey;

import java.util.HashSet;

import navigation.Navigator;

import org.jetbrains.annotations.NotNull;
import org.evrania.android.presentation.ui.AppActivity;

import pin.PinOperation;

import app.pin.PinKey;

import app.auth2.AuthProvider;

/**
 * Shows the PIN lock screen when an activity resumes and at least [BACKGROUND_TIMEOUT_MS]
 * have passed since {@link #markPaused()}.
 *
 * No lock while the user is not logged in or while the root screen is PinKey or DifferentStarKey.
 */
public final class PinLockManager {
    /**
     * 2 * 60 * 1_000 is 120000 ms, which is two minutes; the L suffix makes the product a long.
     */
    private static final long BACKGROUND_TIMEOUT_MS = 2 * 60 * 1_000L;

    /**
     * Holds fully qualified class names, compared against the runtime class of the navigator's
     * root.
     */
    private final HashSet<String> excludedActivities = new HashSet<>();
    private final AuthProvider authProvider;

    public PinLockManager(@NotNull AuthProvider authProvider) {
        this.authProvider = authProvider;

        excludeClass(PinKey.class);
        excludeClass(DifferentStarKey.class);
    }

    /**
     * Zero means markPaused has never run, and shouldCheckPin then returns false.
     */
    private long backgroundedAt = 0;

    private void excludeClass(Class<?> cls) {
        String name = cls.getName();
        excludedActivities.add(name);
    }

    private boolean shouldCheckPin(@NotNull AppActivity activity) {
        Object root = Navigator.get(activity).root();

        if (!authProvider.isLoggedIn()) {
            return false;
        }
        if (excludedActivities.contains(root.getClass().getName())) {
            return false;
        }
        if (backgroundedAt == 0) {
            return false;
        }
        // elapsedRealtime counts from boot and is not moved by wall-clock changes; paused at 10000
        // and resumed at 130000 gives 120000, which is enough to lock.
        long elapsed = SystemClock.elapsedRealtime() - backgroundedAt;
        return elapsed >= BACKGROUND_TIMEOUT_MS;
    }

    public void onResume(@NotNull Activity activity) {
        // Activities that are not AppActivity are never locked.
        if (activity instanceof AppActivity && shouldCheckPin((AppActivity) activity)) {
            Navigator.get(activity).navigate(new PinKey(PinOperation.CHECK_PIN_RUNNING));
        }
    }

    public void markPaused() {
        backgroundedAt = SystemClock.elapsedRealtime();
    }
}
