// Stand-in for Firebase Crashlytics: the real library reports to the maker's Firebase project, whose
// google-services settings aren't here, and without them getInstance() throws (a cancelled crop
// then ended the app). A recorded exception goes to the device log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "Non-fatal exception", throwable);
    }
}
