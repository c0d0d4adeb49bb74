package app.core;

import app.auth2.AuthProvider;

import zd.a_2;

public final class PinLockManagerFactory implements a_2 {
    private final a_2 authProviderSource;

    public PinLockManagerFactory(a_2 authProviderSource) {
        this.authProviderSource = authProviderSource;
    }

    public static PinLockManagerFactory create(a_2 authProviderSource) {
        return new PinLockManagerFactory(authProviderSource);
    }

    public static PinLockManager newInstance(AuthProvider authProvider) {
        return new PinLockManager(authProvider);
    }

    @Override
    public PinLockManager get() {
        // The source must yield an AuthProvider, or this cast throws ClassCastException. Each call
        // builds a new manager.
        return newInstance((AuthProvider) authProviderSource.get());
    }
}
