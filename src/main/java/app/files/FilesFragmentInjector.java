/*
 * Static setters that write each dependency into the matching field of FilesFragment, called
 * without any instance of this abstract class. FilePicker is written to filePickerDelegate and
 * DocumentDownloader to fileDownloadDelegate, so those field names differ from the types they
 * hold.
 */
package app.files;

import app.attachments2.DocumentDownloader;
import app.filepicker.FilePicker;

import dagger.MembersInjector;

/** Field setters that DaggerAppComponent calls for the files tab. */
public abstract class FilesFragmentInjector implements MembersInjector<FilesFragment> {
    public static void injectPresenter(FilesFragment fragment, FilesPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectAdapter(FilesFragment fragment, FileListAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void injectFilePicker(FilesFragment fragment, FilePicker filePicker) {
        fragment.filePickerDelegate = filePicker;
    }

    public static void injectDocumentDownloader(FilesFragment fragment, DocumentDownloader documentDownloader) {
        fragment.fileDownloadDelegate = documentDownloader;
    }
}
