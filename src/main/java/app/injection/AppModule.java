/*
 * Holds the Application passed in at startup and hands it out both as Application and as plain
 * Context. The constructor throws on null, so neither getter returns null.
 */
package app.injection;

import android.app.Application;
import android.content.Context;

public final class AppModule {
    private final Application application;

    public AppModule(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    public final Application getApplication() {
        return application;
    }

    public final Context getContext() {
        return application;
    }
}
