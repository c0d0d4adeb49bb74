/*
 * Uploads a file to the API inside an Rx Flowable and publishes each state change as an
 * UploadingFile on uploadSubject. upload wraps performUpload in the Flowable. performUpload copies
 * a missing file into the cache as a content URI, emits PROGRESS updates from the multipart body's
 * progress callback, then blocks on the API call and emits COMPLETE or ERROR before completing.
 * Progress and result updates re-emit one mutated instance, so listeners see its current state
 * rather than snapshots.
 */
package app.upload;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.attachments2.FileTypeHelper;
import app.auth.ApiService;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;

import org.evrania.android.data.model.tasksandfiles.AttachedDocument;
import org.evrania.android.data.model.tasksandfiles.DocumentClientData;
import org.evrania.android.data.remote.dataresponses.WebResponse;
import org.evrania.android.presentation.utils.RxExtensionsKt;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

public final class FileUploader {
    public static final FileUploaderCompanion COMPANION = new FileUploaderCompanion(null);
    public static final int MAX_CONCURRENT_UPLOADS = 8;
    private final ApiService apiService;
    private final FileTypeHelper filesTypeHelper;
    private final Context context;
    /**
     * A hot subject: an observer that subscribes after an emission does not receive it, so
     * listeners must subscribe before upload is called.
     */
    private final io.reactivex.rxjava3.subjects.PublishSubject<UploadingFile> uploadSubject;
    /**
     * Collects the subscription created by each upload call.
     */
    private final CompositeDisposable disposables;

    public static final class FileUploaderCompanion {
        private FileUploaderCompanion() {
        }

        public FileUploaderCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public FileUploader(ApiService apiService, FileTypeHelper filesTypeHelper, Context context) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(filesTypeHelper, "filesTypeHelper");
        Intrinsics.checkNotNullParameter(context, "context");
        this.apiService = apiService;
        this.filesTypeHelper = filesTypeHelper;
        this.context = context;
        io.reactivex.rxjava3.subjects.PublishSubject<UploadingFile> subject = io.reactivex.rxjava3.subjects.PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
        this.uploadSubject = subject;
        this.disposables = new CompositeDisposable();
    }

    public final io.reactivex.rxjava3.subjects.PublishSubject<UploadingFile> getUploadSubject() {
        return this.uploadSubject;
    }

    /**
     * Default-argument bridge: bit 2 of mask replaces dataFile with null and bit 4 replaces
     * longStartTime with null; for example, mask 6 calls upload(file, null, null). obj is ignored.
     */
    public static void uploadWithDefaults(FileUploader uploader, File file, DocumentClientData dataFile, Long longStartTime, int mask, Object obj) {
        dataFile = (mask & 2) != 0 ? null : dataFile;
        longStartTime = (mask & 4) != 0 ? null : longStartTime;
        uploader.upload(file, dataFile, longStartTime);
    }

    /**
     * Each call starts an independent upload whose results reach listeners only through
     * uploadSubject; errors that reach the subscriber are logged by ErrorLogger, not rethrown.
     */
    public final void upload(File file, DocumentClientData fileToPersist, Long longStartTime) {
        Intrinsics.checkNotNullParameter(file, "file");
        // LATEST backpressure keeps only the newest pending item when the subscriber falls behind,
        // so intermediate progress values can be dropped.
        Flowable flowable = Flowable.create(emitter -> {
            performUpload(file, this, fileToPersist, longStartTime, emitter);
        }, BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(flowable, "create(...)");
        Flowable result = RxExtensionsKt.composeSingle(flowable);
        Function1<Object, Unit> function1 = it -> {
            uploadSubject.onNext((UploadingFile) it);
            return Unit.INSTANCE;
        };

        Consumer action = it -> emitNext(function1, it);

        Function1<Throwable, Unit> function = ErrorLogger.INSTANCE;
        Disposable disposable = result.subscribe(
                action,
                it -> emitError(function, it)
        );
        disposables.add(disposable);
    }

    private static final void performUpload(
            File file,
            FileUploader fileUploader,
            DocumentClientData dataFile,
            Long longStartTime,
            FlowableEmitter emitter
    ) throws IOException {
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(fileUploader, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        String filePath = file.getPath();
        Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
        // java.io.File collapses repeated slashes, so a content URI carried in a File path reads
        // "content:/..."; this restores the double slash before the path is parsed.
        String path = filePath.replace("content:/", "content://");

        File tempFile = null;
        // A path with no file on disk is treated as a content URI and copied into the cache; if
        // the copy returns null, the original File is kept.
        if (!file.exists()) {
            Uri uri = Uri.parse(path);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
            try {
                tempFile = fileUploader.copyContentUriToCache(uri);
            } catch (Exception e) {
                timber.log.Timber.e(e);
                UploadingFile failedFile = new UploadingFile(file, null, UploadStatus.ERROR, 0, dataFile);
                if (longStartTime != null) {
                    failedFile.setStartTime(longStartTime);
                }
                emitter.onNext(failedFile);
                emitter.onComplete();
                return;
            }
        }

        if (!file.exists() && tempFile != null) {
            file = tempFile;
        }

        UploadingFile uploadingFile = new UploadingFile(file, null, UploadStatus.PROGRESS, 0, dataFile);
        // When a start time is given, it replaces the timestamp taken when the UploadingFile was
        // constructed.
        if (longStartTime != null) {
            long startTime = longStartTime;
            uploadingFile.setStartTime(startTime);
        }

        try {
            // The callback stores each percentage and re-emits the same object. The form part is
            // named "file" when uploading against dataFile's id, and "files" for uploadFiles.
            MultipartBody.Part multipartBody = fileUploader.filesTypeHelper.createProgressFormPart(
                    file,
                    progress -> {
                        UploadingFile startTime = uploadingFile;
                        startTime.setProgress(((Number) progress).intValue());
                        emitter.onNext(uploadingFile);
                        return Unit.INSTANCE;
                    },
                    dataFile != null ? "file" : "files"
            );
            AttachedDocument persistedFile = null;
            if (dataFile != null) {
                // blockingGet holds this thread until the API responds; anything it throws lands
                // in the catch below.
                persistedFile = (AttachedDocument) ((WebResponse) fileUploader.apiService.uploadDocumentFile(dataFile.getId(), multipartBody).blockingGet()).getData();

            } else {
                List<AttachedDocument> listDocuments = (List<AttachedDocument>) ((WebResponse) fileUploader.apiService.uploadFiles(multipartBody).blockingGet()).getData();
                // A null data list leaves attachedDocument null while the status still becomes
                // COMPLETE; an empty list throws from get(0) and ends as ERROR.
                if (listDocuments != null) {
                    persistedFile = listDocuments.get(0);
                }
            }
            uploadingFile.setAttachedDocument(persistedFile);
            // Set after the response arrives, so a COMPLETE item carries progress 100.
            uploadingFile.setProgress(100);
            uploadingFile.setStatus(UploadStatus.COMPLETE);
            emitter.onNext(uploadingFile);
            emitter.onComplete();
        } catch (Exception e) {
            timber.log.Timber.e(e);

            uploadingFile.setStatus(UploadStatus.ERROR);
            emitter.onNext(uploadingFile);
            emitter.onComplete();
        }
    }


    /**
     * Adapts the Kotlin callback to an Rx Consumer by passing each item on unchanged.
     */
    private static final void emitNext(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }


    /**
     * The same forwarding for errors; in upload the target is ErrorLogger.
     */
    private static final void emitError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }


    // Copies the content behind the URI into the cache directory under its display name.
    private File copyContentUriToCache(Uri contentUri) throws IOException {

        String fileName;
        Context context = this.context;
        Cursor cursor = null;
        try {
            // Queries only the display-name column; the cursor is closed in finally even if the
            // query or the read throws.
            cursor = context.getContentResolver().query(
                    contentUri,
                    new String[]{"_display_name"},
                    null,
                    null,
                    null
            );
            boolean hasRow = false;
            if (cursor != null) {
                hasRow = cursor.moveToFirst();
            }
            // A null cursor, an empty result or a null name all end as "", which makes the method
            // return null below.
            fileName = hasRow ? cursor.getString(0) : null;
            if (fileName != null) {
                Intrinsics.checkNotNull(fileName);
            } else {
                fileName = "";
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (fileName.length() == 0) {
            return null;
        }

        // Only the last path segment is used, so the name cannot point outside the cache directory.
        File tempFile = new File(context.getCacheDir(), new File(fileName).getName());
        // This creates or truncates the cache file before the source is opened; if openInputStream
        // throws, the writer is closed and the exception propagates, leaving an empty file.
        FileOutputStream fileWriter = new FileOutputStream(tempFile);
        InputStream inputStream;
        try {
            inputStream = context.getContentResolver().openInputStream(contentUri);
        } catch (IOException | RuntimeException e) {
            fileWriter.close();
            throw e;
        }
        // If the resolver returns no stream, the empty cache file is still returned.
        if (inputStream != null) {
            try {
                byte[] buffer = new byte[4096];
                while (true) {
                    int readBytes = inputStream.read(buffer);
                    if (readBytes == -1) {
                        break;
                    }
                    fileWriter.write(buffer, 0, readBytes);
                }
                fileWriter.flush();
            } finally {
                fileWriter.close();
                inputStream.close();
            }
        } else {
            fileWriter.close();
        }
        return tempFile;
    }
}
