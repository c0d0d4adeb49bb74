/*
 * Provider that builds a new EndpointSettings on every get from the context and AppInfo that its
 * providers give at that moment.
 */
package app.auth2;

import android.content.Context;

import javax.inject.Provider;

/** Builds the endpoint settings from the application context and the build's AppInfo. */
public final class EndpointSettingsFactory implements Provider<EndpointSettings> {
    private final Provider<Context> contextProvider;
    private final Provider<AppInfo> appInfoProvider;

    public EndpointSettingsFactory(Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static EndpointSettingsFactory create(Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider) {
        return new EndpointSettingsFactory(contextProvider, appInfoProvider);
    }

    @Override
    public EndpointSettings get() {
        // These providers are typed, unlike the raw ones in the sibling factories, so no casts are
        // needed.
        return new EndpointSettings(contextProvider.get(), appInfoProvider.get());
    }
}
