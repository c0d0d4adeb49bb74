/*
 * Dependency-injection provider for CrashReporter that holds one provider per constructor
 * argument. On each get it pulls a fresh value from every provider and passes them to newInstance,
 * so each call builds a new reporter.
 */
package app.attachments2;

import android.app.Application;
import android.content.Context;

import app.auth2.AppInfo;
import javax.inject.Provider;

public final class CrashReporterFactory implements Provider {

    private final Provider contextProvider;
    private final Provider applicationProvider;
    private final Provider appInfoProvider;

    public CrashReporterFactory(Provider contextProvider, Provider applicationProvider, Provider appInfoProvider) {
        this.contextProvider = contextProvider;
        this.applicationProvider = applicationProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static CrashReporterFactory create(Provider contextProvider,
                                              Provider applicationProvider,
                                              Provider appInfoProvider) {
        return new CrashReporterFactory(contextProvider, applicationProvider, appInfoProvider);
    }

    /**
     * Builds a reporter directly from ready values without going through the providers; get also
     * uses it.
     */
    public static CrashReporter newInstance(Context context, Application application, AppInfo appInfoProvider) {
        return new CrashReporter(context, application, appInfoProvider);
    }

    @Override
    public CrashReporter get() {
        // Values from the untyped providers are cast in constructor order (context, application,
        // app info), so a swapped binding fails at runtime with a ClassCastException instead of at
        // compile time.
        return newInstance(
                (Context) this.contextProvider.get(),
                (Application) this.applicationProvider.get(),
                (AppInfo) this.appInfoProvider.get());
    }
}
