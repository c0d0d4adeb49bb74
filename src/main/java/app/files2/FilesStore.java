/*
 * Holds the API service and file type helper given at construction, and exposes one update stream
 * per store instance.
 */
package app.files2;

import app.attachments2.FileTypeHelper;
import app.auth.ApiService;

public final class FilesStore {
    private final ApiService apiService;
    private final FileTypeHelper filesTypeHelper;
    private final io.reactivex.rxjava3.subjects.PublishSubject updates;

    public FilesStore(final ApiService apiService,
                      final FileTypeHelper filesTypeHelper) {
        this.apiService = apiService;
        this.filesTypeHelper = filesTypeHelper;
        // A PublishSubject keeps no history: a subscriber only receives items emitted after it
        // subscribes.
        updates = io.reactivex.rxjava3.subjects.PublishSubject.create();
    }

    public final io.reactivex.rxjava3.subjects.PublishSubject getUpdates() {
        return updates;
    }

}
