/*
 * Dagger provider that builds the OAuth-facing AppApi. Each get() pulls fresh values from its four
 * providers and passes them, together with the held AppApiModule, to
 * AppApiModule.provideApiService. No instance is cached here, so any reuse of one AppApi must come
 * from the component that wraps this provider.
 */
package app.injection;

import android.content.Context;

import app.auth.AppApi;
import app.auth2.AppInfo;
import app.auth2.EndpointSettings;

import com.google.gson.Gson;

public final class ApiServiceFactory implements javax.inject.Provider {
    private final AppApiModule apiModule;
    private final javax.inject.Provider endpointProvider;
    private final javax.inject.Provider appInfoProvider;
    private final javax.inject.Provider gsonProvider;
    private final javax.inject.Provider contextProvider;

    public ApiServiceFactory(AppApiModule apiModule, javax.inject.Provider endpointProvider, javax.inject.Provider appInfoProvider, javax.inject.Provider gsonProvider, javax.inject.Provider contextProvider) {
        this.apiModule = apiModule;
        this.endpointProvider = endpointProvider;
        this.appInfoProvider = appInfoProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    public static ApiServiceFactory create(AppApiModule apiModule, javax.inject.Provider endpointProvider, javax.inject.Provider appInfoProvider, javax.inject.Provider gsonProvider, javax.inject.Provider contextProvider) {
        return new ApiServiceFactory(apiModule, endpointProvider, appInfoProvider, gsonProvider, contextProvider);
    }

    /**
     * Used by get() and callable directly. checkNotNullFromProvides throws a NullPointerException
     * if the module returns null, so a null AppApi never enters the graph.
     */
    public static AppApi provideApiService(AppApiModule appApiModule, EndpointSettings endpointSettings, AppInfo appInfo,
                                           Gson gson, Context context) {
        return (AppApi) dagger.internal.Preconditions.checkNotNullFromProvides(appApiModule.provideApiService(endpointSettings, appInfo, gson,
            context));
    }

    @Override
    public AppApi get() {
        // The providers are queried in the module's parameter order: endpoint, app info, Gson,
        // then context. Each cast relies on that provider being wired with the matching type.
        return provideApiService(apiModule, (EndpointSettings) endpointProvider.get(), (AppInfo) appInfoProvider.get(),
            (Gson) gsonProvider.get(), (Context) contextProvider.get());
    }
}
