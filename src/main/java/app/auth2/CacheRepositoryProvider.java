/*
 * Dependency-injection factory that builds an AuthRepository from four javax.inject Providers.
 * get() pulls one value from each provider and passes them to createCacheRepository, which calls
 * the AuthRepository constructor, while create() only stores the providers. Each get() call builds
 * a new repository, so any sharing has to come from the caller's scoping.
 */
package app.auth2;

import app.auth.AppApi;
import app.auth.ServiceApi;
import app.setup.PreferencesHelper;

import hashing.Metrics;

import javax.inject.Provider;

public final class CacheRepositoryProvider implements Provider {

    /**
     * These are held untyped and cast in get(). dataProvider must yield a ServiceApi, syncProvider
     * a Metrics, cacheProvider an AppApi and preferencesProvider a PreferencesHelper, or get()
     * fails with ClassCastException.
     */
    private final Provider dataProvider;
    private final Provider syncProvider;
    private final Provider cacheProvider;
    private final Provider preferencesProvider;

    public CacheRepositoryProvider(Provider dataProvider,
                                   Provider syncProvider,
                                   Provider cacheProvider,
                                   Provider preferencesProvider) {
        this.dataProvider = dataProvider;
        this.syncProvider = syncProvider;
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AuthRepository get() {
        return createCacheRepository(
                (ServiceApi) dataProvider.get(),
                (Metrics) syncProvider.get(),
                (AppApi) cacheProvider.get(),
                (PreferencesHelper) preferencesProvider.get());
    }

    public static CacheRepositoryProvider create(Provider dataProvider,
                                                 Provider syncProvider,
                                                 Provider cacheProvider,
                                                 Provider preferencesProvider) {
        return new CacheRepositoryProvider(
                dataProvider,
                syncProvider,
                cacheProvider,
                preferencesProvider);
    }

    /**
     * Builds the repository straight from instances the caller already holds, without going
     * through any provider.
     */
    public static AuthRepository createCacheRepository(ServiceApi serviceApi,
                                                       Metrics metrics,
                                                       AppApi appApi,
                                                       PreferencesHelper preferencesHelper) {
        return new AuthRepository(serviceApi, metrics, appApi, preferencesHelper);
    }
}
