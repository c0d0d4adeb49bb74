/*
 * Dependency-injection provider that builds a new FileUploader on each get() from three providers.
 */
package app.upload;

import android.content.Context;

import app.attachments2.FileTypeHelper;
import app.auth.ApiService;

import javax.inject.Provider;

public final class FileUploaderFactory implements Provider<FileUploader> {

    /**
     * These are raw Provider types; get() casts their results, so a provider of the wrong type
     * fails there with ClassCastException.
     */
    private final Provider apiServiceProvider;
    private final Provider filesTypeHelperProvider;
    private final Provider contextProvider;

    public FileUploaderFactory(
            Provider apiServiceProvider,
            Provider provider,
            Provider contextProvider
    ) {
        this.apiServiceProvider = apiServiceProvider;
        this.filesTypeHelperProvider = provider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static equivalent of the constructor; the arguments are stored as given, without null
     * checks.
     */
    public static FileUploaderFactory create(
            Provider apiServiceProvider,
            Provider provider,
            Provider contextProvider
    ) {
        return new FileUploaderFactory(apiServiceProvider, provider, contextProvider);
    }

    /**
     * Calls every provider on each invocation, so nothing is cached and each call yields a
     * separate FileUploader.
     */
    @Override
    public FileUploader get() {
        return newFileUploader(
                (ApiService) apiServiceProvider.get(),
                (FileTypeHelper) filesTypeHelperProvider.get(),
                (Context) contextProvider.get()
        );
    }

    public static FileUploader newFileUploader(
            ApiService apiService,
            FileTypeHelper filesTypeHelper,
            Context context
    ) {
        return new FileUploader(apiService, filesTypeHelper, context);
    }

}
