/*
 * Provider that builds a new TopicRepository on each get() from an ApiService, a DateAdapter and a
 * FileTypeHelper, resolving all three providers on every call. create() only wraps the providers.
 * provide() builds the repository from ready values, with its arguments in the same order as the
 * constructor.
 */
package app.auth2;

import app.attachments2.FileTypeHelper;
import app.auth.ApiService;

import org.evrania.android.data.remote.typeadapters.DateAdapter;

import javax.inject.Provider;

public final class TopicRepositoryFactory implements Provider<TopicRepository> {
    private final Provider<ApiService> apiProvider;
    private final Provider<DateAdapter> dateAdapterProvider;
    private final Provider<FileTypeHelper> filesTypeHelperProvider;

    public TopicRepositoryFactory(Provider<ApiService> provider, Provider<DateAdapter> provider2, Provider<FileTypeHelper> provider3) {
        this.apiProvider = provider;
        this.dateAdapterProvider = provider2;
        this.filesTypeHelperProvider = provider3;
    }

    @Override
    public TopicRepository get() {
        // The argument order must match TopicRepository's constructor: API service, date adapter,
        // then file type helper.
        return provide(this.apiProvider.get(), this.dateAdapterProvider.get(), this.filesTypeHelperProvider.get());
    }

    public static TopicRepositoryFactory create(Provider<ApiService> provider, Provider<DateAdapter> provider2, Provider<FileTypeHelper> provider3) {
        return new TopicRepositoryFactory(provider, provider2, provider3);
    }

    public static TopicRepository provide(ApiService apiService, DateAdapter dateAdapter, FileTypeHelper fileTypeHelper) {
        return new TopicRepository(apiService, dateAdapter, fileTypeHelper);
    }
}
