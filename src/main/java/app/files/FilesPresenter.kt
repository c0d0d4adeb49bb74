/*
 * Keeps offset paging state: loadedCount is the offset for the next fetch, allLoaded stops further
 * pages, and loading blocks overlapping requests. attach and refresh reset that state through
 * reload and fetch the first page, which clears the list when it arrives. The scroll listener then
 * requests more rows once the last visible row is near the end. Upload events from FileUploader go
 * straight to the view, and picked or retried files are handed back to FileUploader.
 */
package app.files

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachments2.DocumentStatusHelper
import app.auth2.FilesRepository
import app.mvp.BasePresenter
import app.upload.FileUploader
import app.upload.UploadStatus
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger
import org.evrania.android.data.model.PickedFile
import org.evrania.android.data.model.tasksandfiles.BaseFileItem
import org.evrania.android.data.model.tasksandfiles.DocumentClientData
import org.evrania.android.data.model.tasksandfiles.DocumentStatus
import org.evrania.android.data.model.tasksandfiles.UploadingFileItem
import java.io.File

/**
 * The files tab: loads the company's documents page by page as the list scrolls, hands picked
 * files to the uploader and shows its progress, and opens, replaces or retries documents.
 */
class FilesPresenter(
    private val filesRepository: FilesRepository,
    private val fileUploader: FileUploader,
    private val fileStorage: DocumentStatusHelper
) : BasePresenter<FilesView>() {

    /**
     * Holds only the latest page request, so reload can dispose of one still running before it
     * starts again.
     */
    private var pageDisposable: Disposable? = null
    private var loadedCount = 0
    /**
     * Set when a page comes back shorter than PAGE_SIZE.
     */
    private var allLoaded = false
    /**
     * Blocks a second fetch while one is running; onScrolled fires many times during a single
     * gesture.
     */
    private var loading = false

    private val pager = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only linear layout managers are paged; with any other manager the as? cast gives
            // null and the method returns.
            val lastVisible = (recyclerView.layoutManager as? LinearLayoutManager)
                ?.findLastVisibleItemPosition() ?: return
            val itemCount = recyclerView.adapter?.itemCount ?: 0
            // Example: with 30 rows loaded and a threshold of 5, once row 25 or a later row is
            // visible and no fetch is running, the next page is requested at offset 30.
            if (!loading && !allLoaded && lastVisible >= itemCount - PAGE_THRESHOLD) {
                loadPage()
            }
        }
    }

    /** First load, and the error screen's retry. */
    fun attach(list: RecyclerView) {
        // Shows the full-screen loading state, which refresh skips so the current rows stay on
        // screen.
        view.showLoading()
        reload(list)
    }

    /** Pull to refresh: the list stays until the first page comes back. */
    fun refresh(list: RecyclerView) {
        reload(list)
    }

    fun observeUploads(list: RecyclerView) {
        // Upload events go to the view as they arrive and errors are only logged; this
        // subscription is kept with the presenter's other disposables, separate from
        // pageDisposable.
        addDisposable(fileUploader.uploadSubject.subscribe({ view.showUploadingFile(it) }, { Logger.logError(it) }))
        attach(list)
    }

    fun onAddFileClicked() {
        view.showPickFileDialog()
    }

    fun openFile(document: DocumentClientData) {
        // The title falls back from fileName to documentName, and then to the document id.
        view.showFileDetails(document.fileName ?: document.documentName ?: document.id, document.id)
    }

    /** The row action of a document the accountant couldn't use asks to replace it. */
    fun onRenameRequested(document: DocumentClientData) {
        // Only the four statuses in REPLACEABLE open the dialog, titled with the status text; a
        // tap in any other status does nothing.
        if (document.status in REPLACEABLE) {
            view.showRenameDialog(document, fileStorage.getStatusText(document))
        }
    }

    fun onDamagedDocumentClicked(document: DocumentClientData) {
        view.showDamagedDocumentDialog(document)
    }

    fun onUploadedFileClicked(item: UploadingFileItem) {
        // Taps on a row in PROGRESS or CANCELED_RE_UPLOADING do nothing.
        when (item.uploadingFile.status) {
            UploadStatus.COMPLETE -> view.showFile(item.uploadingFile.file)
            UploadStatus.ERROR -> view.showUploadError(item)
            else -> Unit
        }
    }

    fun onUploadError(item: UploadingFileItem) {
        view.showUploadError(item)
    }

    /** The same start time keeps the retried upload in its row. */
    fun retryUpload(item: UploadingFileItem) {
        val file = item.uploadingFile
        fileUploader.upload(file.file, file.damagedDocument, file.startTime)
    }

    fun onFilesPicked(files: List<PickedFile>) {
        // Each picked file starts its own upload. The start time is null instead of a saved one,
        // which marks it as a new upload rather than a retry.
        files.forEach { fileUploader.upload(File(it.filepath), it.damagedDocument, null) }
    }

    private fun reload(list: RecyclerView) {
        // Drops a page request still running, so its result can't be added to the list after that
        // list is cleared.
        pageDisposable?.dispose()
        loadedCount = 0
        allLoaded = false
        loading = false
        // Removing before adding leaves exactly one copy of the listener on the list, however many
        // times reload runs.
        list.removeOnScrollListener(pager)
        list.addOnScrollListener(pager)
        // clear = true makes the first page replace the current rows instead of being added after
        // them.
        loadPage(clear = true)
    }

    private fun loadPage(clear: Boolean = false) {
        // Set before subscribing, so scroll events during the request don't start another one.
        loading = true
        pageDisposable = subscribeSingle(filesRepository.fetchDocuments(loadedCount, PAGE_SIZE), { page: Any? ->
            @Suppress("UNCHECKED_CAST")
            val documents = page as List<DocumentClientData>
            loading = false
            loadedCount += documents.size
            // A short page marks the end. For example, pages of 30 and then 12 give loadedCount 42
            // and allLoaded true. If the second page is exactly 30, one more fetch is needed, and
            // it may come back empty.
            allLoaded = documents.size < PAGE_SIZE
            // The list is cleared only when the response arrives, so during a pull to refresh the
            // old rows stay until the new page replaces them.
            if (clear) {
                view.clearList()
            }
            view.hideRefreshing()
            view.showContent()
            view.showFiles(documents.toMutableList<BaseFileItem>())
            // loadedCount is the total across all pages, so the empty state shows only when the
            // first page is empty.
            if (loadedCount == 0) {
                view.showEmptyState()
            }
        }, { error: Any? ->
            loading = false
            // loading has just been reset, so the next scroll near the end retries the same
            // offset.
            Logger.logError(error as Throwable)
            view.hideRefreshing()
            view.showError(error)
        })
    }

    override fun onDetach() {
        pageDisposable = null
    }

    companion object {
        /**
         * Page size sent to fetchDocuments, and the cutoff used for allLoaded.
         */
        private const val PAGE_SIZE = 30
        /**
         * How many rows from the end the next page is requested.
         */
        private const val PAGE_THRESHOLD = 5
        /**
         * Document statuses whose row action offers a replacement.
         */
        private val REPLACEABLE = setOf(
            DocumentStatus.STATUS_DAMAGED,
            DocumentStatus.STATUS_POOR_IMAGE_QUALITY,
            DocumentStatus.STATUS_INCOMPLETE,
            DocumentStatus.STATUS_WITHOUT_STAMP
        )
    }
}
