/*
 * Builds FilesStore instances for dependency injection. It keeps providers for the two
 * dependencies, and on each get it pulls current values from them and passes them to newStore. The
 * static of and newStore helpers let callers create the factory or a store without using
 * constructors directly.
 */
package app.files2;

import app.attachments2.FileTypeHelper;
import app.auth.ApiService;

public final class FilesStoreFactory implements javax.inject.Provider {
    private final javax.inject.Provider apiServiceProvider;
    private final javax.inject.Provider filesTypeHelperProvider;

    public FilesStoreFactory(javax.inject.Provider apiServiceProvider,
                             javax.inject.Provider filesTypeHelperProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.filesTypeHelperProvider = filesTypeHelperProvider;
    }

    @Override
    public FilesStore get() {
        // Each call builds a new store; the raw provider values are cast, so a provider that
        // yields the wrong type fails here with ClassCastException.
        return newStore((ApiService) apiServiceProvider.get(), (FileTypeHelper) filesTypeHelperProvider.get());
    }

    public static FilesStoreFactory of(javax.inject.Provider apiServiceProvider, javax.inject.Provider filesTypeHelperProvider) {
        return new FilesStoreFactory(apiServiceProvider, filesTypeHelperProvider);
    }

    /**
     * Used by get, and also callable on its own with dependencies that are already resolved.
     */
    public static FilesStore newStore(ApiService apiService, FileTypeHelper filesTypeHelper) {
        return new FilesStore(apiService, filesTypeHelper);
    }
}
