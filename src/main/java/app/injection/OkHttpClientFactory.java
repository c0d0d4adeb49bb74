/*
 * Dagger provider for an OkHttpClient. Each get() pulls a context, preferences helper, app info,
 * token authenticator and auth provider, then passes them to NetworkModule.provideOkHttpClient,
 * which builds a new client on every call. Whether callers share one client and its connection
 * pool therefore depends on how the component scopes this provider. The authorization lock belongs
 * to the NetworkModule instance, so all clients from one module share it. The returned
 * OkHttpClient is the type that MainApiFactory, ServiceApiFactory and OrgApiFactory accept through
 * their client providers.
 */
package app.injection;

import android.content.Context;

import app.auth.TokenAuthenticator;
import app.auth2.AppInfo;
import app.auth2.AuthProvider;
import app.setup.PreferencesHelper;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements javax.inject.Provider {
    private final NetworkModule module;
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider preferencesHelperProvider;
    private final javax.inject.Provider appInfoProvider;
    private final javax.inject.Provider tokenAuthenticatorProvider;
    private final javax.inject.Provider authProviderProvider;

    public OkHttpClientFactory(NetworkModule module, javax.inject.Provider contextProvider, javax.inject.Provider preferencesHelperProvider, javax.inject.Provider appInfoProvider, javax.inject.Provider tokenAuthenticatorProvider, javax.inject.Provider authProviderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.appInfoProvider = appInfoProvider;
        this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
        this.authProviderProvider = authProviderProvider;
    }

    public static OkHttpClientFactory create(NetworkModule module, javax.inject.Provider contextProvider, javax.inject.Provider preferencesHelperProvider, javax.inject.Provider appInfoProvider, javax.inject.Provider tokenAuthenticatorProvider, javax.inject.Provider authProviderProvider) {
        return new OkHttpClientFactory(module, contextProvider, preferencesHelperProvider, appInfoProvider, tokenAuthenticatorProvider, authProviderProvider);
    }

    /**
     * The module's own checks throw first if any argument is null. checkNotNullFromProvides then
     * throws a NullPointerException if the module returns null.
     */
    public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context, PreferencesHelper preferencesHelper, AppInfo appInfoProvider, TokenAuthenticator tokenAuthenticator, AuthProvider authProvider) {
        return (OkHttpClient) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, preferencesHelper, appInfoProvider, tokenAuthenticator, authProvider));
    }

    @Override
    public OkHttpClient get() {
        // Each cast assumes its provider yields the matching type, in the module's parameter
        // order.
        return provideOkHttpClient(module, (Context) contextProvider.get(), (PreferencesHelper) preferencesHelperProvider.get(), (AppInfo) appInfoProvider.get(), (TokenAuthenticator) tokenAuthenticatorProvider.get(), (AuthProvider) authProviderProvider.get());
    }
}
