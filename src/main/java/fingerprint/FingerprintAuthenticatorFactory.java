/*
 * Injection provider for FingerprintAuthenticator. Each call to get pulls a Context and a
 * PreferencesHelper from their providers and builds a new authenticator, with no caching. Two get
 * calls therefore give two instances with separate key, cipher and scan state.
 */
package fingerprint;

import android.content.Context;

import javax.inject.Provider;

import app.setup.PreferencesHelper;

public final class FingerprintAuthenticatorFactory implements Provider<FingerprintAuthenticator> {
    private final Provider<PreferencesHelper> callbackProvider;
    private final Provider<Context> contextProvider;

    public FingerprintAuthenticatorFactory(Provider<Context> contextProvider,
        Provider<PreferencesHelper> callbackProvider) {
        super();
        this.contextProvider = contextProvider;
        this.callbackProvider = callbackProvider;
    }

    public static FingerprintAuthenticatorFactory create(Provider<Context> contextProvider,
        Provider<PreferencesHelper> callbackProvider) {
        return new FingerprintAuthenticatorFactory(contextProvider, callbackProvider);
    }

    public static FingerprintAuthenticator newAuthenticator(Context context, PreferencesHelper callback) {
        return new FingerprintAuthenticator(context, callback);
    }

    @Override
    public FingerprintAuthenticator get() {
        return newAuthenticator(contextProvider.get(), callbackProvider.get());
    }
}
