package app.upload;

import android.content.Context;

import app.attachments2.FileTypeHelper;
import app.auth.ApiService;

import zd.a_2;

public final class FileUploaderFactory implements a_2 {

    private final a_2 apiServiceProvider;
    private final a_2 filesTypeHelperProvider;
    private final a_2 contextProvider;

    public FileUploaderFactory(
            a_2 apiServiceProvider,
            a_2 provider,
            a_2 contextProvider
    ) {
        this.apiServiceProvider = apiServiceProvider;
        this.filesTypeHelperProvider = provider;
        this.contextProvider = contextProvider;
    }

    public static FileUploaderFactory create(
            a_2 apiServiceProvider,
            a_2 provider,
            a_2 contextProvider
    ) {
        return new FileUploaderFactory(apiServiceProvider, provider, contextProvider);
    }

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
