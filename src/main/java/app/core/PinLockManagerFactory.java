/*
 * Builds a new PinLockManager on every get() call, taking the AuthProvider from the stored raw
 * Provider.
 */
package app.core;

import app.auth2.AuthProvider;

import javax.inject.Provider;

public final class PinLockManagerFactory implements Provider {
    private final Provider authProviderSource;

    public PinLockManagerFactory(Provider authProviderSource) {
        this.authProviderSource = authProviderSource;
    }

    public static PinLockManagerFactory create(Provider authProviderSource) {
        return new PinLockManagerFactory(authProviderSource);
    }

    public static PinLockManager newInstance(AuthProvider authProvider) {
        return new PinLockManager(authProvider);
    }

    @Override
    public PinLockManager get() {
        // The cast throws ClassCastException if the source supplies something other than an
        // AuthProvider.
        return newInstance((AuthProvider) authProviderSource.get());
    }
}
