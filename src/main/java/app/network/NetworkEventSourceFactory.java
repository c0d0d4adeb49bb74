/*
 * Supplies NetworkStateHelper instances for injection: create() and the constructor only store the
 * context provider, and get() does the work.
 */
package app.network;

import android.content.Context;

import app.network2.NetworkStateHelper;

import javax.inject.Provider;

/** Builds the connectivity listener registry from the application context. */
public final class NetworkEventSourceFactory implements Provider<NetworkStateHelper> {
    private final Provider<Context> contextProvider;

    public NetworkEventSourceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NetworkEventSourceFactory create(Provider contextProvider) {
        return new NetworkEventSourceFactory(contextProvider);
    }

    @Override
    public NetworkStateHelper get() {
        // The context is read when get() is called, so every call yields a new helper rather than
        // a shared one.
        return new NetworkStateHelper(contextProvider.get());
    }
}
