/*
 * Dagger provider that exposes AppModule's Application as a Context, which the network modules use
 * to test whether the build is debuggable. Every get() returns the same Application object.
 */
package app.injection;

import android.content.Context;

public final class ContextFactory implements javax.inject.Provider {
    private final AppModule appModule;

    public ContextFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static ContextFactory create(AppModule appModule) {
        return new ContextFactory(appModule);
    }

    public static Context provideContext(AppModule instance) {
        return (Context) dagger.internal.Preconditions.checkNotNullFromProvides(instance.getContext());
    }

    @Override
    public Context get() {
        return provideContext(appModule);
    }
}
