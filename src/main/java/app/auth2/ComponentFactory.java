/*
 * Provider that assembles an AuthProvider from seven injected providers: preferences, the database
 * manager, the session, fingerprint authentication, the API client, hashing and metrics. Each
 * get() resolves every provider again, so nothing is cached here. provide() builds the same object
 * from values given directly.
 */
package app.auth2;

import app.auth.AppApi;
import app.chat3.DatabaseManager;
import app.setup.PreferencesHelper;
import fingerprint.FingerprintAuthenticator;
import hashing.Md5Hasher;
import hashing.Metrics;
import pin.Session;

import javax.inject.Provider;

public final class ComponentFactory implements Provider<AuthProvider> {
    /**
     * Several field names don't match their types. cacheProvider holds the AppApi provider,
     * loggerProvider the FingerprintAuthenticator, trackerProvider the Md5Hasher and
     * analyticsProvider the Metrics provider, so match by type when reordering arguments.
     */
    private final Provider<AppApi> cacheProvider;
    private final Provider<PreferencesHelper> configProvider;
    private final Provider<Metrics> analyticsProvider;
    private final Provider<DatabaseManager> storeProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<FingerprintAuthenticator> loggerProvider;
    private final Provider<Md5Hasher> trackerProvider;

    /**
     * The argument order differs from the field order; create, provide and the AuthProvider
     * constructor all share this argument order.
     */
    public ComponentFactory(Provider<PreferencesHelper> provider, Provider<DatabaseManager> provider2, Provider<Session> provider3, Provider<FingerprintAuthenticator> provider4, Provider<AppApi> provider5, Provider<Md5Hasher> provider6, Provider<Metrics> provider7) {
        this.configProvider = provider;
        this.storeProvider = provider2;
        this.sessionProvider = provider3;
        this.loggerProvider = provider4;
        this.cacheProvider = provider5;
        this.trackerProvider = provider6;
        this.analyticsProvider = provider7;
    }

    public static ComponentFactory create(Provider<PreferencesHelper> provider, Provider<DatabaseManager> provider2, Provider<Session> provider3, Provider<FingerprintAuthenticator> provider4, Provider<AppApi> provider5, Provider<Md5Hasher> provider6, Provider<Metrics> provider7) {
        return new ComponentFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static AuthProvider provide(PreferencesHelper preferencesHelper, DatabaseManager databaseManager, Session session, FingerprintAuthenticator fingerprintAuthenticator, AppApi appApi, Md5Hasher md5Hasher, Metrics metrics) {
        // Arguments reach the AuthProvider constructor unchanged and in the same order.
        return new AuthProvider(preferencesHelper, databaseManager, session, fingerprintAuthenticator, appApi, md5Hasher, metrics);
    }

    @Override
    public AuthProvider get() {
        // Resolves all seven dependencies on every call, in constructor order, and returns a new
        // AuthProvider each time.
        return provide(this.configProvider.get(), this.storeProvider.get(), this.sessionProvider.get(), this.loggerProvider.get(), this.cacheProvider.get(), this.trackerProvider.get(), this.analyticsProvider.get());
    }
}
