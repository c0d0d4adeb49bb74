package app.files2;

import app.attachments2.FileTypeHelper;
import app.auth.ApiService;

/**
 * Holds the API and file-type helpers and a single updates instance, created once per store.
 */
public final class FilesStore {
    private final ApiService apiService;
    private final FileTypeHelper filesTypeHelper;
    private final wd.b_2 updates;

    public FilesStore(final ApiService apiService,
                      final FileTypeHelper filesTypeHelper) {
        this.apiService = apiService;
        this.filesTypeHelper = filesTypeHelper;
        // Built once here, so every caller of getUpdates gets this same instance.
        updates = wd.b_2.e0();
    }

    public final wd.b_2 getUpdates() {
        return updates;
    }

}
