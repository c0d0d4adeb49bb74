/*
 * Provides a new pin.Session on each get call. It reads the Context and PreferencesHelper from
 * their providers at that moment rather than when the factory is built.
 */
package app.session;

import android.content.Context;

import app.setup.PreferencesHelper;

import javax.inject.Provider;

import pin.Session;

/** Builds the PIN session store from the application context and the preferences. */
public final class SessionStorageFactory implements Provider<Session> {
    private final Provider<Context> contextProvider;
    private final Provider<PreferencesHelper> preferencesProvider;

    public SessionStorageFactory(Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Raw Provider parameters are passed on unchecked; a wrong element type only shows up when get
     * runs.
     */
    public static SessionStorageFactory create(Provider contextProvider, Provider preferencesProvider) {
        return new SessionStorageFactory(contextProvider, preferencesProvider);
    }

    @Override
    public Session get() {
        return new Session(contextProvider.get(), preferencesProvider.get());
    }
}
