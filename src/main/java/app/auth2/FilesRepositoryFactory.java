/*
 * Provider that wraps the injected ApiService provider. get resolves the service each time and
 * hands it to provide, which builds a new FilesRepository.
 */
package app.auth2;

import app.auth.ApiService;

import javax.inject.Provider;

public final class FilesRepositoryFactory implements Provider<FilesRepository> {
    private final Provider<ApiService> apiServiceProvider;

    public FilesRepositoryFactory(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public FilesRepository get() {
        return provide(this.apiServiceProvider.get());
    }

    public static FilesRepositoryFactory create(Provider<ApiService> apiServiceProvider) {
        return new FilesRepositoryFactory(apiServiceProvider);
    }

    /**
     * This can be used without a provider when an ApiService is already at hand.
     */
    public static FilesRepository provide(ApiService apiService) {
        return new FilesRepository(apiService);
    }
}
