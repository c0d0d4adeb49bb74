package app.files;

import app.mvp.StateView;
import app.upload.UploadingFile;

import java.io.File;
import java.util.List;

import org.evrania.android.data.model.tasksandfiles.BaseFileItem;
import org.evrania.android.data.model.tasksandfiles.DocumentClientData;
import org.evrania.android.data.model.tasksandfiles.UploadingFileItem;

/**
 * The files tab: the document list, its uploads and the dialogs around them.
 */
public interface FilesView extends StateView {
    void showFile(File file);

    void clearList();

    void showEmptyState();

    /** Ends the pull-to-refresh indicator. */
    void hideRefreshing();

    /** Adds a page of documents to the list. */
    void showFiles(List<BaseFileItem> items);

    void showRenameDialog(DocumentClientData damagedDocumentItem, String dialogTitle);

    void showPickFileDialog();

    void showFileDetails(String fileName, String fileId);

    void showUploadingFile(UploadingFile file);

    void showDamagedDocumentDialog(DocumentClientData damagedDocumentItem);

    void showUploadError(UploadingFileItem item);
}
