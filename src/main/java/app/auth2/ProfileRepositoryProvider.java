/*
 * Dependency-injection factory for ProfileRepository built on four javax.inject Providers. get()
 * resolves one instance from each provider and hands them to createProfileRepository, which calls
 * the constructor, while create() just stores the providers. A new repository is built on every
 * get(), so instances are shared only if the caller's scoping caches them.
 */
package app.auth2;

import app.attachments2.FileTypeHelper;
import app.auth.ApiService;
import app.chat3.DatabaseManager;
import app.setup.PreferencesHelper;

import javax.inject.Provider;

public final class ProfileRepositoryProvider implements Provider {

    /**
     * Untyped providers whose values are cast in get() to a DatabaseManager, an ApiService, a
     * PreferencesHelper and a FileTypeHelper, in that order. A wrong type fails with
     * ClassCastException, and a null fails the repository's constructor check with
     * NullPointerException.
     */
    private final Provider databaseProvider;
    private final Provider apiProvider;
    private final Provider preferencesProvider;
    private final Provider filesTypeProvider;

    public ProfileRepositoryProvider(Provider databaseProvider,
                                     Provider apiProvider,
                                     Provider preferencesProvider,
                                     Provider filesTypeProvider) {
        this.databaseProvider = databaseProvider;
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.filesTypeProvider = filesTypeProvider;
    }

    @Override
    public ProfileRepository get() {
        return createProfileRepository(
                (DatabaseManager) databaseProvider.get(),
                (ApiService) apiProvider.get(),
                (PreferencesHelper) preferencesProvider.get(),
                (FileTypeHelper) filesTypeProvider.get());
    }

    public static ProfileRepositoryProvider create(Provider databaseProvider,
                                                   Provider apiProvider,
                                                   Provider preferencesProvider,
                                                   Provider filesTypeProvider) {
        return new ProfileRepositoryProvider(
                databaseProvider,
                apiProvider,
                preferencesProvider,
                filesTypeProvider);
    }

    /**
     * Builds the repository directly for callers that already hold the four dependencies.
     */
    public static ProfileRepository createProfileRepository(DatabaseManager databaseHelper,
                                                            ApiService apiService,
                                                            PreferencesHelper preferencesHelper,
                                                            FileTypeHelper filesTypeHelper) {

        return new ProfileRepository(databaseHelper, apiService, preferencesHelper, filesTypeHelper);
    }
}
