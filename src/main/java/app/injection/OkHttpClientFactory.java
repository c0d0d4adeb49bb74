package app.injection;

import android.content.Context;

import app.auth.TokenAuthenticator;
import app.auth2.AppInfo;
import app.auth2.AuthProvider;
import app.setup.PreferencesHelper;

import qf.z_2;

/**
 * Every get builds a whole new client, yet addAuthorization still locks on the shared module, so
 * refreshes stay serialized across all those clients.
 */
public final class OkHttpClientFactory implements zd.a_2 {
    private final NetworkModule module;
    private final zd.a_2 contextProvider;
    private final zd.a_2 preferencesHelperProvider;
    private final zd.a_2 appInfoProvider;
    private final zd.a_2 tokenAuthenticatorProvider;
    private final zd.a_2 authProviderProvider;

    public OkHttpClientFactory(NetworkModule module, zd.a_2 contextProvider, zd.a_2 preferencesHelperProvider, zd.a_2 appInfoProvider, zd.a_2 tokenAuthenticatorProvider, zd.a_2 authProviderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.appInfoProvider = appInfoProvider;
        this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
        this.authProviderProvider = authProviderProvider;
    }

    public static OkHttpClientFactory create(NetworkModule module, zd.a_2 contextProvider, zd.a_2 preferencesHelperProvider, zd.a_2 appInfoProvider, zd.a_2 tokenAuthenticatorProvider, zd.a_2 authProviderProvider) {
        return new OkHttpClientFactory(module, contextProvider, preferencesHelperProvider, appInfoProvider, tokenAuthenticatorProvider, authProviderProvider);
    }

    public static z_2 provideOkHttpClient(NetworkModule instance, Context context, PreferencesHelper preferencesHelper, AppInfo appInfoProvider, TokenAuthenticator tokenAuthenticator, AuthProvider authProvider) {
        return (z_2) vc.b_2.c(instance.provideOkHttpClient(context, preferencesHelper, appInfoProvider, tokenAuthenticator, authProvider));
    }

    @Override
    public z_2 get() {
        // All five suppliers are read on each call, in the order the constructor takes them.
        return provideOkHttpClient(module, (Context) contextProvider.get(), (PreferencesHelper) preferencesHelperProvider.get(), (AppInfo) appInfoProvider.get(), (TokenAuthenticator) tokenAuthenticatorProvider.get(), (AuthProvider) authProviderProvider.get());
    }
}
