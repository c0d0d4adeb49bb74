/*
 * Hosts a scrollable list of files and acts as the view for FilesPresenter, sending list taps,
 * pull-to-refresh, retry and FAB clicks to the presenter and drawing whatever it pushes back.
 * Picking files, opening downloads and permission results go through the FilePicker and
 * DocumentDownloader delegates, which are bound to this fragment in onViewCreated and released in
 * onDestroyView. A view flipper switches between content (child 0), loading (child 1) and error
 * (child 2), and the parent fragment's FAB is shown only on the content page. Calls must follow
 * this order: onAttach injects fields and resolves the parent, then onViewCreated wires everything
 * before any presenter callback can touch the views.
 */
package app.files

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachments2.DocumentDownloader
import app.base.BaseFragment
import app.dialog.InfoDialog
import app.extensions.addSpacing
import app.extensions.hideRefreshIndicator
import app.extensions.openFile
import app.extensions.setupRefresh
import app.filepicker.FilePicker
import app.main.FabProvider as OnFabVisibilityListener
import app.resources.ColorRes
import app.resources.Drawable2
import app.resources.LayoutIds
import app.resources.StringIds
import app.upload.UploadingFile
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import javax.inject.Inject
import org.evrania.android.EvraNiaApplication
import org.evrania.android.data.model.PickedFile
import org.evrania.android.data.model.tasksandfiles.BaseFileItem
import org.evrania.android.data.model.tasksandfiles.DocumentClientData
import org.evrania.android.data.model.tasksandfiles.UploadingFileItem
import org.evrania.android.databinding.FragmentFilesBinding

class FilesFragment : BaseFragment(LayoutIds.fragmentFiles), FilesView, FilePicker.PickerListener {

    @Inject
    lateinit var presenter: FilesPresenter

    @Inject
    lateinit var adapter: FileListAdapter

    @Inject
    lateinit var filePickerDelegate: FilePicker

    @Inject
    lateinit var fileDownloadDelegate: DocumentDownloader

    /**
     * Binds the fragment's existing view instead of inflating a new one, so it can be used only
     * between onViewCreated and onDestroyView.
     */
    private val binding: FragmentFilesBinding by viewBinding(CreateMethod.BIND)

    /**
     * Set in onAttach, so the FAB is reachable by the time setupViews runs in onViewCreated.
     */
    private lateinit var onFilesFabVisibilityListener: OnFabVisibilityListener
    /**
     * Set only in setupRecyclerView, so showEmptyState must not be called before the view has been
     * set up.
     */
    private lateinit var layoutManager: LinearLayoutManager

    private fun setupViews() {
        // The RecyclerView is configured first because the refresh and retry handlers below pass
        // it to the presenter.
        setupRecyclerView()
        binding.swipeRefreshLayoutFiles.hideRefreshIndicator()
        binding.swipeRefreshLayoutFiles.setupRefresh {
            presenter.refresh(binding.recyclerViewFiles)
        }
        binding.errorView.setRetryClickListener {
            // Retry calls attach again with the list view, which restarts the load rather than
            // running a pull-to-refresh.
            presenter.attach(binding.recyclerViewFiles)
        }
        onFilesFabVisibilityListener.fab.setOnClickListener {
            presenter.onAddFileClicked()
        }
    }

    private fun setupRecyclerView() {
        adapter.apply {
            setOnItemClick {
                presenter.openFile(it)
            }
            setOnUploadClick {
                presenter.onUploadedFileClicked(it)
            }
            // Cancelling an upload is routed to the presenter's upload-error handling, not to a
            // separate cancel path.
            setOnUploadCancelClick {
                presenter.onUploadError(it)
            }
            setOnDocumentAction {
                presenter.onRenameRequested(it)
            }
        }

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewFiles.apply {
            // The list does not save or restore its own state; the presenter supplies the content
            // again after recreation.
            isSaveEnabled = false
            layoutManager = this@FilesFragment.layoutManager
            adapter = this@FilesFragment.adapter
            setEmptyView(binding.emptyView)
            addSpacing()
        }
    }

    override fun onFilePicked(image: PickedFile, index: Int?) {
        // Wraps the single picked file in a list so the presenter has one entry point for both
        // picker callbacks; index is ignored.
        presenter.onFilesPicked(listOf(image))
    }

    override fun showFile(file: File) {
        context?.openFile(file)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields exist before any base-class
        // lifecycle code runs.
        EvraNiaApplication.get(context).applicationComponent.inject(this)
        super.onAttach(context)
        // The parent fragment (the main screen) must implement OnFabVisibilityListener; setupViews
        // and the state methods use its fab without further checks.
        try {
            onFilesFabVisibilityListener = parentFragment as OnFabVisibilityListener
        } catch (e: ClassCastException) {
            // Rethrows with a message that names the parent fragment, so a wrong host is easy to
            // spot in the crash.
            throw ClassCastException(
                parentFragment.toString() + " must implement OnFilesFabVisibilityListener"
            )
        }

    }

    override fun clearList() {
        adapter.clear()
    }

    override fun showEmptyState() {
        // Only scrolls so the first item sits at the top edge (position 0, offset 0); the flipper
        // page is not changed.
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    override fun showContent() {
        // The guard keeps repeated calls from calling fab.show() again while the content page is
        // already visible.
        if (binding.stateFlipper.displayedChild != 0) {
            binding.stateFlipper.displayedChild = 0
            onFilesFabVisibilityListener.fab.show()
        }
    }

    override fun hideRefreshing() {
        binding.swipeRefreshLayoutFiles.isRefreshing = false
    }

    override fun onDestroyView() {
        // Delegates and presenter are released before super so that late callbacks do not reach a
        // binding that is being destroyed.
        filePickerDelegate.detach()
        fileDownloadDelegate.clearReferences()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showFiles(items: List<BaseFileItem>) {
        adapter.setItems(items)
    }

    override fun showRenameDialog(
        damagedDocumentItem: DocumentClientData,
        dialogTitle: String
    ) {
        // Without a context no dialog appears; confirming passes the same item back through
        // onDamagedDocumentClicked.
        context?.let {
            InfoDialog.Builder(it)
                .setTitle(dialogTitle)
                .setMessage(StringIds.damagedDocumentMessage)
                .setPositiveButton(StringIds.damagedDocumentConfirm) { presenter.onDamagedDocumentClicked(damagedDocumentItem) }
                .setNegativeButton(StringIds.cancel) {}
                .setButtonsColor(ColorRes.colorAccent)
                .setIcon(Drawable2.iconWarning)
                .show()
        }
    }

    override fun showPickFileDialog() {
        filePickerDelegate.showFilePicker(null)
    }

    override fun showError(ex: Throwable) {
        // The error is drawn only when switching to the error page: if the page is already showing
        // error A, a later error B leaves A's message on screen.
        if (binding.stateFlipper.displayedChild != 2) {
            binding.stateFlipper.displayedChild = 2
            binding.errorView.showError(ex)
            onFilesFabVisibilityListener.fab.hide()
        }
    }

    override fun showFileDetails(fileName: String, fileId: String) {
        fileDownloadDelegate.downloadDocument(fileName, fileId)
    }

    override fun showUploadingFile(file: UploadingFile) {
        adapter.updateUploadingFile(file)
    }

    override fun showDamagedDocumentDialog(damagedDocumentItem: DocumentClientData) {
        filePickerDelegate.retryWithDamagedDocument(damagedDocumentItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        filePickerDelegate.onActivityResult(resultCode, requestCode, data)
    }

    override fun showUploadError(item: UploadingFileItem) {
        context?.let {
            val errorMessage: String
            val buttonText: Int
            val buttonAction: View.OnClickListener
            // A set damagedDocument marks a re-upload, so the negative button cancels the
            // re-upload; otherwise it removes the failed item from the list. Retry works the same
            // way in both cases.
            if (item.uploadingFile.damagedDocument != null) {
                errorMessage = getString(StringIds.reuploadErrorMessage)
                buttonText = StringIds.cancel
                buttonAction = View.OnClickListener {
                    adapter.cancelReUpload(item)
                }
            } else {
                errorMessage = getString(StringIds.uploadErrorMessage)
                buttonText = StringIds.remove
                buttonAction = View.OnClickListener {
                    adapter.removeUploadingItem(item)
                }
            }
            InfoDialog.Builder(it)
                .setTitle(StringIds.uploadErrorTitle)
                .setMessage(errorMessage)
                .setPositiveButton(StringIds.retry) {
                    presenter.retryUpload(item)
                }
                .setNegativeButton(buttonText, buttonAction)
                .setButtonsColor(ColorRes.colorAccent)
                .setIcon(Drawable2.iconError)
                .show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Both delegates receive every permission result, whatever its request code, before the
        // framework handler runs.
        filePickerDelegate.onRequestPermissionsResult(requestCode, grantResults)
        fileDownloadDelegate.onRequestPermissionsResult(requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onFilesPicked(files: List<PickedFile>, index: Int?) {
        presenter.onFilesPicked(files)
    }

    override fun showLoading() {
        // Clears the swipe spinner so that only the flipper's loading page shows progress.
        binding.swipeRefreshLayoutFiles.isRefreshing = false
        if (binding.stateFlipper.displayedChild != 1) {
            binding.stateFlipper.displayedChild = 1
            onFilesFabVisibilityListener.fab.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The picker is attached to this fragment before its snackbar anchor and listener are set.
        filePickerDelegate.attach(this, null, null)
        // The presenter is attached before setupViews registers the handlers that call it.
        presenter.attachView(this)
        filePickerDelegate.setSnackbarAnchorView(binding.recyclerViewFiles)
        filePickerDelegate.setListener(this)
        fileDownloadDelegate.setFragment(this)
        setupViews()
        // The list is cleared before upload observation starts, so rows left from an earlier view
        // are not mixed with new upload updates.
        adapter.clear()
        presenter.observeUploads(binding.recyclerViewFiles)
    }

    companion object {
        fun newInstance(): Fragment {
            return FilesFragment()
        }
    }
}
