/*
 * Provider that makes a new TokenAuthenticator on each get, fetching the AuthProvider and the
 * Context from their providers only at that moment.
 */
package app.api;

import android.content.Context;

import app.auth.TokenAuthenticator;
import app.auth2.AuthProvider;

import javax.inject.Provider;

/** Builds the OkHttp authenticator that refreshes the token on a 401. */
public final class TokenAuthenticatorFactory implements Provider<TokenAuthenticator> {
    private final Provider authProvider;
    private final Provider contextProvider;

    public TokenAuthenticatorFactory(Provider authProvider, Provider contextProvider) {
        this.authProvider = authProvider;
        this.contextProvider = contextProvider;
    }

    public static TokenAuthenticatorFactory create(Provider authProvider, Provider contextProvider) {
        return new TokenAuthenticatorFactory(authProvider, contextProvider);
    }

    @Override
    public TokenAuthenticator get() {
        // The raw providers are cast here, so a provider of the wrong type fails at get with a
        // ClassCastException, not when the factory is built.
        return new TokenAuthenticator((AuthProvider) authProvider.get(), (Context) contextProvider.get());
    }
}
