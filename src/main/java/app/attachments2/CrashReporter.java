/*
 * Starts App Center crash reporting with its Crashes module, but only when the app info reports a
 * staging build. Building the object starts nothing; the caller must call initCrashes once the
 * Application instance exists.
 */
package app.attachments2;

import android.app.Application;
import android.content.Context;

import com.microsoft.appcenter.crashes.Crashes;

import app.auth2.AppInfo;
import app.resources.StringIds;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.appcenter.AppCenter;

public final class CrashReporter {

    private final Context context;
    private final Application application;
    private final AppInfo appInfoProvider;

    public CrashReporter(Context context, Application application, AppInfo appInfoProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appInfoProvider, "appInfoProvider");
        this.context = context;
        this.application = application;
        this.appInfoProvider = appInfoProvider;
    }

    public final void initCrashes() {
        if (this.appInfoProvider.isStaging()) {
            // The app secret is read from a string resource through the injected context, and the
            // Application is passed because App Center attaches to the whole process.
            AppCenter.start(this.application, context.getString(StringIds.appCenterSecret), Crashes.class);
        }
    }
}
