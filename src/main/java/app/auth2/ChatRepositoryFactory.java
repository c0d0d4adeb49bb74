/*
 * Dependency-injection provider that builds a new ChatRepository on every get from five injected
 * providers. The providers are stored raw, without type arguments, and their results are cast to
 * the constructor's parameter types at get time. The order of arguments to create and to the
 * constructor must therefore match the cast order: preferences, database, API, image compressor,
 * file type helper.
 */
package app.auth2;

import app.attachments2.FileTypeHelper;
import app.attachments2.ImageCompressor;
import app.auth.ApiService;
import app.chat3.DatabaseManager;
import app.setup.PreferencesHelper;

import javax.inject.Provider;

/** Builds the chat repository from the preferences, database, REST API, image compressor and file types. */
public final class ChatRepositoryFactory implements Provider<ChatRepository> {
    private final Provider preferencesProvider;
    private final Provider databaseProvider;
    private final Provider apiProvider;
    private final Provider imageCompressorProvider;
    private final Provider fileTypeHelperProvider;

    public ChatRepositoryFactory(Provider preferencesProvider, Provider databaseProvider, Provider apiProvider,
            Provider imageCompressorProvider, Provider fileTypeHelperProvider) {
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
        this.apiProvider = apiProvider;
        this.imageCompressorProvider = imageCompressorProvider;
        this.fileTypeHelperProvider = fileTypeHelperProvider;
    }

    public static ChatRepositoryFactory create(Provider preferencesProvider, Provider databaseProvider,
            Provider apiProvider, Provider imageCompressorProvider, Provider fileTypeHelperProvider) {
        return new ChatRepositoryFactory(preferencesProvider, databaseProvider, apiProvider, imageCompressorProvider,
                fileTypeHelperProvider);
    }

    @Override
    public ChatRepository get() {
        // Each get asks every provider again, so whether the dependencies are shared depends on
        // how those providers scope them. A provider passed in the wrong position fails here with
        // a ClassCastException.
        return new ChatRepository((PreferencesHelper) preferencesProvider.get(),
                (DatabaseManager) databaseProvider.get(), (ApiService) apiProvider.get(),
                (ImageCompressor) imageCompressorProvider.get(), (FileTypeHelper) fileTypeHelperProvider.get());
    }
}
