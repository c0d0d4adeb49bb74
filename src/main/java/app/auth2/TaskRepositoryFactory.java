/*
 * Provider that builds a new TaskRepository on each get() from the current ApiService and
 * FileTypeHelper. create() wraps the two providers, and provide() builds the repository from
 * values given directly.
 */
package app.auth2;

import app.attachments2.FileTypeHelper;
import app.auth.ApiService;

import javax.inject.Provider;

public final class TaskRepositoryFactory implements Provider<TaskRepository> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<FileTypeHelper> filesTypeHelperProvider;

    public TaskRepositoryFactory(Provider<ApiService> provider, Provider<FileTypeHelper> provider2) {
        this.apiServiceProvider = provider;
        this.filesTypeHelperProvider = provider2;
    }

    @Override
    public TaskRepository get() {
        // Both providers are resolved again on every call, so repositories built here share only
        // what those providers return.
        return provide(this.apiServiceProvider.get(), this.filesTypeHelperProvider.get());
    }

    public static TaskRepositoryFactory create(Provider<ApiService> provider, Provider<FileTypeHelper> provider2) {
        return new TaskRepositoryFactory(provider, provider2);
    }

    public static TaskRepository provide(ApiService apiService, FileTypeHelper fileTypeHelper) {
        return new TaskRepository(apiService, fileTypeHelper);
    }
}
