/*
 * Provider that builds a CompanyRepository from four injected providers. It resolves each provider
 * on every get(), so every call yields a new repository. create() and the constructor take the
 * same argument order, and provide() passes its arguments to the CompanyRepository constructor in
 * that order too.
 */
package app.auth2;

import app.auth.ApiService;
import app.auth.BizApiService;
import app.chat3.DatabaseManager;
import app.setup.PreferencesHelper;

import javax.inject.Provider;

public final class ClientFactory implements Provider<CompanyRepository> {
    /**
     * Declared first but filled from the fourth constructor argument. The field order follows no
     * argument order, so match fields by type when editing.
     */
    private final Provider<BizApiService> clientProvider;
    private final Provider<PreferencesHelper> configProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<DatabaseManager> storeProvider;

    public ClientFactory(Provider<PreferencesHelper> provider, Provider<ApiService> provider2, Provider<DatabaseManager> provider3, Provider<BizApiService> provider4) {
        this.configProvider = provider;
        this.apiServiceProvider = provider2;
        this.storeProvider = provider3;
        this.clientProvider = provider4;
    }

    public static ClientFactory create(Provider<PreferencesHelper> provider, Provider<ApiService> provider2, Provider<DatabaseManager> provider3, Provider<BizApiService> provider4) {
        return new ClientFactory(provider, provider2, provider3, provider4);
    }

    public static CompanyRepository provide(PreferencesHelper preferencesHelper, ApiService apiService, DatabaseManager databaseManager, BizApiService bizApiService) {
        return new CompanyRepository(preferencesHelper, apiService, databaseManager, bizApiService);
    }

    @Override
    public CompanyRepository get() {
        return provide(this.configProvider.get(), this.apiServiceProvider.get(), this.storeProvider.get(), this.clientProvider.get());
    }
}
