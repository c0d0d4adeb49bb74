package app.injection;

import android.content.Context;

import app.auth.AppApi;
import app.auth2.AppInfo;
import app.auth2.EndpointSettings;

import com.google.gson.Gson;

/**
 * Every get builds a new AppApi with a brand new client, reading the four suppliers at that
 * moment.
 */
public final class ApiServiceFactory implements zd.a_2 {
    private final AppApiModule apiModule;
    private final zd.a_2 endpointProvider;
    private final zd.a_2 appInfoProvider;
    private final zd.a_2 gsonProvider;
    private final zd.a_2 contextProvider;

    public ApiServiceFactory(AppApiModule apiModule, zd.a_2 endpointProvider, zd.a_2 appInfoProvider, zd.a_2 gsonProvider, zd.a_2 contextProvider) {
        this.apiModule = apiModule;
        this.endpointProvider = endpointProvider;
        this.appInfoProvider = appInfoProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    public static ApiServiceFactory create(AppApiModule apiModule, zd.a_2 endpointProvider, zd.a_2 appInfoProvider, zd.a_2 gsonProvider, zd.a_2 contextProvider) {
        return new ApiServiceFactory(apiModule, endpointProvider, appInfoProvider, gsonProvider, contextProvider);
    }

    public static AppApi provideApiService(AppApiModule appApiModule, EndpointSettings endpointSettings, AppInfo appInfo,
                                           Gson gson, Context context) {
        return (AppApi) vc.b_2.c(appApiModule.provideApiService(endpointSettings, appInfo, gson,
            context));
    }

    @Override
    public AppApi get() {
        // The casts assume each supplier yields the named type; any other type fails here with
        // ClassCastException.
        return provideApiService(apiModule, (EndpointSettings) endpointProvider.get(), (AppInfo) appInfoProvider.get(),
            (Gson) gsonProvider.get(), (Context) contextProvider.get());
    }
}
