/*
 * Dagger provider that returns the Application held by an AppModule. checkNotNullFromProvides
 * guards the result, and every get() returns that same held instance instead of a new one.
 */
package app.injection;

import android.app.Application;

public final class ApplicationFactory implements javax.inject.Provider {
    private final AppModule appModule;

    public ApplicationFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static ApplicationFactory create(AppModule appModule) {
        return new ApplicationFactory(appModule);
    }

    public static Application provideApplication(AppModule instance) {
        return (Application) dagger.internal.Preconditions.checkNotNullFromProvides(instance.getApplication());
    }

    @Override
    public Application get() {
        return provideApplication(appModule);
    }
}
