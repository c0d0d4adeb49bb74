/*
 * Screen that shows one task with its status colours, description, attachments and comment thread,
 * and lets the user write a comment with picked files and send it. The fragment is the passive
 * view of TaskCommentsPresenter: its click handlers, text watcher and picker callbacks forward
 * input to the presenter, and the presenter calls back through the TaskDetailsView methods to swap
 * flipper pages, run scale and fade animations and fill the adapters. The injected fields must be
 * set in onAttach before onViewCreated, which attaches the presenter, reads the navigation key,
 * builds the views and only then starts the presenter. Everything bound to the view in
 * onViewCreated, including the broadcast receiver, is released again in onDestroyView.
 */
package app.taskdetails

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import app.attachments.TopicCommentAdapter
import app.attachments.TopicCommentViewObject
import app.attachments2.DocumentDownloader
import app.attachments2.TaskStatusFormatter
import app.base.BaseFragment
import app.base.hideKeyboard as closeKeyboard
import app.connectivity.ConnectivityLiveData
import app.connectivity.ConnectivityLiveDataImpl
import app.dialog.InfoDialog as ConfirmDialog
import app.extensions.addSpacing
import app.extensions.gone
import app.extensions.openFile
import app.extensions.setFlexboxLayoutManager
import app.extensions.showKeyboard
import app.extensions.showSnackbar
import app.extensions.visible
import app.filepicker.FilePicker as FilePickerDelegate
import com.zhuinden.simplestack.navigator.Navigator
import app.resources.ColorRes
import app.resources.Drawable2
import app.resources.LayoutIds
import app.resources.StringIds
import app.statusbar.setStatusBarColor
import app.ui.SafeClickListener
import attachment.ui.AttachmentsAdapter
import app.taskdetails.AttachmentsAdapter as TaskDetailsAttachmentsAdapter
import attachment.ui.HorizontalAttachmentViewHolder
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.evrania.android.EvraNiaApplication
import org.evrania.android.data.model.PickedFile
import org.evrania.android.data.model.tasksandfiles.AttachedDocument
import org.evrania.android.data.model.tasksandfiles.Task
import org.evrania.android.databinding.ActivityTaskDetailsBinding
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the presenter's TaskDetailsView, receives picked files as the picker's listener, and
 * receives remove clicks from the pending-attachment list as its
 * HorizontalAttachmentClickListener.
 */
class TaskDetailsFragment : BaseFragment(LayoutIds.activityTaskDetails), TaskDetailsView, FilePickerDelegate.PickerListener,
    HorizontalAttachmentViewHolder.HorizontalAttachmentClickListener {

    companion object

    @Inject
    lateinit var taskDetailsPresenter: TaskCommentsPresenter

    @Inject
    lateinit var taskResourcesHelper: TaskStatusFormatter

    @Inject
    lateinit var taskDetailsAttachmentsAdapter: TaskDetailsAttachmentsAdapter

    @Inject
    lateinit var fileDownloadDelegate: DocumentDownloader

    @Inject
    lateinit var filePickerDelegate: FilePickerDelegate

    @Inject
    lateinit var taskCommentsAdapter: TopicCommentAdapter

    @Inject
    lateinit var leaveCommentAttachmentsAdapter: AttachmentsAdapter

    /**
     * Nullable in type, but onViewCreated always sets it, falling back to an empty string, before
     * the presenter starts.
     */
    private var taskId: String? = null
    /**
     * Holds the latest task. It starts from the navigation key and is replaced whenever the
     * presenter pushes a newer one, so the send button always passes the most recent copy.
     */
    private var task: Task? = null
    /**
     * Set by observeConnectivity and kept so onDestroyView can unregister it. The null check there
     * covers the case where it was never registered.
     */
    private var connectivityMonitor: ConnectivityLiveData? = null
    private val binding by viewBinding<ActivityTaskDetailsBinding>(CreateMethod.BIND)

    /**
     * Lazy, so the same receiver instance is registered in onViewCreated and unregistered in
     * onDestroyView; unregisterReceiver matches by instance.
     */
    private val newCommentsReceiver by lazy {
        TaskDetailsReceiver()
    }

    /**
     * Shared by the header and the expand icon. It tells the presenter whether the details
     * container is currently gone, so true means the details are collapsed at the moment of the
     * click.
     */
    private inner class ToggleDetailsClickListener : SafeClickListener() {
        override fun onSafeClick(v: View) {
            taskDetailsPresenter.setLoading(binding.layoutTaskDetailsContent.layoutTaskDetailsContainer.isGone)
        }
    }

    private inner class TaskDetailsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "ru.handh.evrania.TaskDetailsActivity.ACTION_NEW_COMMENTS_AVAILABLE" -> {}
            }
        }
    }

    override fun onAttach(context: Context) {
        EvraNiaApplication.get(context).applicationComponent.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view must be attached before init is called below, because init may call view
        // methods straight away.
        taskDetailsPresenter.attachView(this)
        fileDownloadDelegate.setFragment(this)
        // The attach button is passed to the picker delegate together with this fragment, which
        // receives the picked files through onFilesPicked and onFilePicked.
        filePickerDelegate.attach(this, binding.layoutTaskDetailsContent.layoutTaskComments.buttonTaskAttachFile, this)
        // The backstack key must be a TaskDetailsKey or this cast throws. It may carry a whole
        // Task, a bare id, or both.
        task = (getKey() as TaskDetailsKey).task
        // Id lookup order: an explicit key id, then the id of the passed task, then an empty
        // string. A key with taskId null and a task with id 42 gives 42.
        taskId = (getKey() as TaskDetailsKey).taskId ?: task?.id ?: ""
        // Adapters, listeners and layout managers are set up before the presenter starts, so its
        // first results land in configured lists.
        initViews()
        taskDetailsPresenter.init(binding.layoutTaskDetailsContent.layoutTaskComments.recyclerViewTaskComments, taskId.orEmpty(), task)
        // The overload that takes an export flag exists from API 33. Older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                newCommentsReceiver,
                IntentFilter("ru.handh.evrania.TaskDetailsActivity.ACTION_NEW_COMMENTS_AVAILABLE"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireContext().registerReceiver(
                newCommentsReceiver,
                IntentFilter("ru.handh.evrania.TaskDetailsActivity.ACTION_NEW_COMMENTS_AVAILABLE")
            )
        }
    }

    /**
     * Undoes onViewCreated before the view goes away, so no delegate, presenter or receiver keeps
     * a reference to the destroyed views. The receiver must be registered for each view, or
     * unregisterReceiver throws IllegalArgumentException.
     */
    override fun onDestroyView() {
        fileDownloadDelegate.clearReferences()
        filePickerDelegate.detach()
        taskDetailsPresenter.detachView()
        connectivityMonitor?.unregister()
        requireContext().unregisterReceiver(newCommentsReceiver)
        super.onDestroyView()
    }

    /**
     * Order matters only loosely: the comment list gets its adapter here, before the presenter is
     * started in onViewCreated.
     */
    private fun initViews() {
        setupExpandButton()
        setupCommentsList()
        setupCommentTextWatcher()
        setupClickListeners()
        setupProgressIndicators()
        observeConnectivity()
        setupTaskAttachments()
        setupLeaveCommentAttachments()
    }

    // Scales the view; it becomes visible when growing to 1 and gone after shrinking to 0
    private fun animateScale(view: View, scaleX: Float, scaleY: Float) {
        // Only scaleX decides visibility. A target of 0.5 would scale the view but leave its
        // visibility unchanged. The hardware layer lasts only for the 200 ms run.
        view.animate()
            .withLayer()
            .scaleX(scaleX)
            .scaleY(scaleY)
            .withStartAction {
                if (scaleX == 1f) {
                    view.visible()
                }
            }
            .withEndAction {
                if (scaleX == 0f) {
                    view.gone()
                }
            }
            .setDuration(200)
            .start()
    }

    /**
     * rotationBy is relative, so each call turns the view another 180 degrees from where it
     * stands; two calls bring it back to its starting angle. Alpha, by contrast, is an absolute
     * target.
     */
    private fun rotateAndFade(view: View, rotation: Float = 180f, alpha: Float, duration: Long = 200L) {
        view.animate()
            .withLayer()
            .rotationBy(rotation)
            .alpha(alpha)
            .setDuration(duration)
            .start()
    }

    /**
     * Starting state: the floating button shrinks to 0 and ends up gone, while its rotation is
     * advanced and its alpha set to 1.
     */
    private fun setupExpandButton() {
        animateScale(binding.layoutTaskDetailsContent.fabTaskDetails, 0f, 0f)
        rotateAndFade(binding.layoutTaskDetailsContent.fabTaskDetails, alpha = 1f)
        binding.layoutTaskDetailsContent.fabTaskDetails.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                taskDetailsPresenter.setLoading(binding.layoutTaskDetailsContent.layoutTaskDetailsContainer.isGone)
            }
        })
    }

    private fun setupCommentTextWatcher() {
        binding.layoutTaskDetailsContent.layoutTaskComments.editTextTaskComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            // Sends the full text together with the pending attachments on each edit, so the
            // presenter sees both halves of the draft together.
            override fun afterTextChanged(editable: Editable?) {
                taskDetailsPresenter.onTextChanged(
                    editable.toString(),
                    leaveCommentAttachmentsAdapter.getFiles()
                )
            }
        })
    }

    private fun setupCommentsList() {
        // A file on a comment asks for confirmation first. Confirming hands the file and its
        // comment to the presenter, and declining only removes the file from the adapter.
        taskCommentsAdapter.getCommentTaskAttachmentClickListener().setOnFileAction { file, taskCommentViewObject ->
            ConfirmDialog.Builder(requireContext())
                .setTitle(StringIds.attachmentDialogTitle)
                .setMessage(getString(StringIds.attachmentDialogMessage))
                .setPositiveButton(StringIds.attachmentDialogPositive) { _ ->
                    taskDetailsPresenter.onFileAttachedToComment(file, taskCommentViewObject)
                }
                .setNegativeButton(StringIds.attachmentDialogNegative) { _ ->
                    taskCommentsAdapter.removeFile(file, taskCommentViewObject)
                }
                .setButtonColor(ColorRes.dialogAccent)
                .setIcon(Drawable2.dialogIcon)
                .show()
        }
        // Local files are opened straight from their stored path. Server documents below are
        // fetched by name and id through the downloader.
        taskCommentsAdapter.getCommentTaskAttachmentClickListener().setOnFileClick { file ->
            requireContext().openFile(File(file.filepath))
        }
        taskCommentsAdapter.getServerAttachmentClickListener().setOnServerFileClick { document ->
            fileDownloadDelegate.downloadDocument(document.name, document.id)
        }
        binding.layoutTaskDetailsContent.layoutTaskComments.recyclerViewTaskComments.addSpacing()
        // The empty view is linked to the list, so it is tied to the list's content rather than
        // toggled by this fragment.
        binding.layoutTaskDetailsContent.layoutTaskComments.recyclerViewTaskComments.setEmptyView(binding.layoutTaskDetailsContent.layoutTaskComments.viewTaskCommentsEmpty)
        binding.layoutTaskDetailsContent.layoutTaskComments.recyclerViewTaskComments.adapter = taskCommentsAdapter
        // refresh later casts the layout manager back to LinearLayoutManager, so it must stay that
        // type.
        binding.layoutTaskDetailsContent.layoutTaskComments.recyclerViewTaskComments.layoutManager = LinearLayoutManager(requireContext())
        (binding.layoutTaskDetailsContent.layoutTaskComments.recyclerViewTaskComments.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Wires every static button once per view. Retry and send handlers read taskId and task when
     * clicked, so they always use the values current at that moment.
     */
    private fun setupClickListeners() {
        // Each view gets its own listener instance of the same toggle class, so header and icon
        // behave the same.
        binding.layoutTaskDetailsContent.layoutTaskDetailsHeader.setOnClickListener(ToggleDetailsClickListener())
        binding.layoutTaskDetailsContent.imageViewTaskDetailsExpand.setOnClickListener(ToggleDetailsClickListener())
        binding.layoutTaskDetailsToolbar.layoutBackButton.root.setOnClickListener { onBackClick(it) }
        binding.layoutTaskDetailsToolbar.layoutBackButton.root.setOnClickListener { onCancelClick(it) }
        // Two retry paths: the page-level error reloads the task itself, and the comments error
        // reloads only the comment list into the same recycler.
        binding.errorViewTaskDetails.setRetryClickListener {
            taskDetailsPresenter.loadTopicInfo(taskId.orEmpty())
        }
        binding.layoutTaskDetailsContent.errorViewTaskComments.setRetryClickListener {
            taskDetailsPresenter.loadComments(
                binding.layoutTaskDetailsContent.layoutTaskComments.recyclerViewTaskComments,
                taskId.orEmpty()
            )
        }
        binding.layoutTaskDetailsContent.layoutTaskComments.viewTaskCommentsEmpty.setOnClickListener {
            focusCommentInput(it)
        }
        binding.layoutTaskDetailsContent.layoutTaskComments.buttonTaskDetailsSend.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                // The text is trimmed before sending. toList hands the presenter its own list, so
                // later edits to the pending-attachment adapter do not change what was sent.
                taskDetailsPresenter.sendMessage(
                    task,
                    binding.layoutTaskDetailsContent.layoutTaskComments.editTextTaskComment.text.toString().trim(),
                    leaveCommentAttachmentsAdapter.getFiles().toList()
                )
            }
        })
        binding.layoutTaskDetailsContent.layoutTaskComments.buttonTaskAttachFile.setOnClickListener { onPickAttachmentClick(it) }
    }

    private fun onPickAttachmentClick(view: View) {
        taskDetailsPresenter.onAddFileClick()
    }

    private fun onBackClick(view: View) {
        Navigator.getBackstack(requireContext()).goBack()
    }

    private fun onCancelClick(view: View) {
        Navigator.getBackstack(requireContext()).goBack()
    }

    /**
     * The activity-scoped monitor reports each connectivity change. On connect the empty comments
     * view shrinks to scale 0; on disconnect it grows back to 1, both over 150 ms. Unlike
     * animateScale, visibility is left untouched.
     */
    private fun observeConnectivity() {
        connectivityMonitor = ConnectivityLiveDataImpl.register(requireActivity()) { onConnect ->
            if (onConnect) {
                binding.layoutTaskDetailsContent.layoutTaskComments.viewTaskCommentsEmpty.animate()
                    .withLayer()
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(150)
                    .start()
            } else {
                binding.layoutTaskDetailsContent.layoutTaskComments.viewTaskCommentsEmpty.animate()
                    .withLayer()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(150)
                    .start()
            }
        }
    }

    /**
     * A lighter update than showTask: it keeps the new task and refreshes only the last-update
     * line.
     */
    override fun showTaskInfo(task: Task) {
        this.task = task
        showLastUpdateTime(task)
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun updateFileList(attachments: List<AttachedDocument>) {
        taskDetailsAttachmentsAdapter.setAttachments(attachments)
    }

    /**
     * Refreshes toolbar status, time and all status colours, but not title, description or the
     * adapters' copies of the task.
     */
    override fun showTask(task: Task) {
        this.task = task
        showTaskStatus(task)
        showLastUpdateTime(task)
        applyTaskColors(task)
        applyLinkColor(task)
    }

    /**
     * The full refresh: both adapters get the task, and the toolbar lines are made visible first.
     * That lets showLastUpdateTime below hide the time again when lastMessageTime is null.
     */
    override fun updateTask(task: Task) {
        this.task = task
        taskDetailsAttachmentsAdapter.setTask(task)
        taskCommentsAdapter.setTask(task)
        binding.layoutTaskDetailsToolbar.textViewTaskLastUpdateTime.visible()
        binding.layoutTaskDetailsToolbar.textViewTaskStatus.visible()
        val description = task.description
        // A null description removes the text view. A null title leaves the previous title text in
        // place.
        if (description != null) {
            binding.layoutTaskDetailsContent.textViewTaskDescription.visible()
            binding.layoutTaskDetailsContent.textViewTaskDescription.text = description
        } else {
            binding.layoutTaskDetailsContent.textViewTaskDescription.gone()
        }
        task.title?.let {
            binding.layoutTaskDetailsContent.textViewTaskTitle.text = it.trim()
        }
        showTaskStatus(task)
        showLastUpdateTime(task)
        applyTaskColors(task)
        applyLinkColor(task)
    }

    override fun showFiles(comments: List<TopicCommentViewObject>) {
        taskCommentsAdapter.addAttachmentComments(comments)
    }

    /**
     * Returns the first comment of the adapter.
     */
    override fun getFileItem(position: Int): TopicCommentViewObject? {
        return taskCommentsAdapter.getFirstItem()
    }

    override fun showDocuments(files: List<PickedFile>) {
        leaveCommentAttachmentsAdapter.addFiles(files)
    }

    /**
     * Count of files pending on the comment draft, not of comments.
     */
    override fun getCount(): Int {
        return leaveCommentAttachmentsAdapter.itemCount
    }

    override fun hideKeyboard() {
        // Switches the outer flipper back to page 0. finishScreen uses page 1 and showLoadError
        // page 2. The guard skips the call when that page is already shown.
        if (binding.viewFlipperTaskDetails.displayedChild != 0) {
            binding.viewFlipperTaskDetails.setDisplayedChild(0)
        }
    }

    override fun showNoAccess() {
        // The send button comes back only while the sending spinner is gone, so the two never show
        // at the same time.
        if (binding.layoutTaskDetailsContent.layoutTaskComments.viewTaskDetailsSendLoading.isGone) {
            animateScale(binding.layoutTaskDetailsContent.layoutTaskComments.buttonTaskDetailsSend, 1f, 1f)
        }
    }

    override fun showProgress(progress: Int) {
        // The progress number is put into a format string with the device locale and shown as a
        // snackbar over the toolbar.
        requireActivity().showSnackbar(
            binding.layoutTaskDetailsToolbar.toolbarTaskDetails,
            String.format(
                Locale.getDefault(),
                getString(StringIds.progressFormat),
                progress
            )
        )
    }

    override fun setProgressValue(percent: Int) {
        taskCommentsAdapter.setSelectedPosition(percent)
    }

    override fun openFile(path: String, name: String?) {
        taskCommentsAdapter.setFilePath(path, name)
    }

    override fun openPreview(comment: TopicCommentViewObject) {
        taskCommentsAdapter.updateComment(comment)
    }

    override fun showEmptyState() {
        // The comment-area flipper uses page 0 here, page 1 for retry and page 2 for errors. Each
        // method switches only when another page is showing.
        if (binding.layoutTaskDetailsContent.viewFlipperTaskComments.displayedChild != 0) {
            binding.layoutTaskDetailsContent.viewFlipperTaskComments.setDisplayedChild(0)
        }
    }

    override fun showRetry() {
        if (binding.layoutTaskDetailsContent.viewFlipperTaskComments.displayedChild != 1) {
            binding.layoutTaskDetailsContent.viewFlipperTaskComments.displayedChild = 1
        }
    }

    override fun showError(throwable: Throwable) {
        if (binding.layoutTaskDetailsContent.viewFlipperTaskComments.displayedChild != 2) {
            binding.layoutTaskDetailsContent.viewFlipperTaskComments.setDisplayedChild(2)
        }
        binding.layoutTaskDetailsContent.errorViewTaskComments.setError(throwable)
    }

    /**
     * Hides status and time in the toolbar and shows outer page 1.
     */
    override fun finishScreen() {
        binding.layoutTaskDetailsToolbar.textViewTaskLastUpdateTime.gone()
        binding.layoutTaskDetailsToolbar.textViewTaskStatus.gone()
        if (binding.viewFlipperTaskDetails.displayedChild != 1) {
            binding.viewFlipperTaskDetails.displayedChild = 1
        }
    }

    /**
     * Only closes the keyboard; no progress view is shown.
     */
    override fun showLoading() {
        closeKeyboard()
    }

    override fun hideLoading() {
        animateScale(binding.layoutTaskDetailsContent.layoutTaskComments.buttonTaskDetailsSend, 0f, 0f)
    }

    override fun showActions() {
    }

    /**
     * While a comment is sending, the send button shrinks away, the spinner grows in, and text and
     * attach input are disabled. showSuccess reverses each of these four steps.
     */
    override fun showEditScreen() {
        animateScale(binding.layoutTaskDetailsContent.layoutTaskComments.buttonTaskDetailsSend, 0f, 0f)
        animateScale(binding.layoutTaskDetailsContent.layoutTaskComments.viewTaskDetailsSendLoading, 1f, 1f)
        binding.layoutTaskDetailsContent.layoutTaskComments.editTextTaskComment.setEnabled(false)
        binding.layoutTaskDetailsContent.layoutTaskComments.buttonTaskAttachFile.setEnabled(false)
    }

    override fun showSaved() {
        // Collapses the details: the floating button shrinks and the expand icon turns and fades
        // in when the fade starts, and the container is set gone once its alpha reaches 0. With no
        // start() call, ViewPropertyAnimator still starts on the next frame.
        binding.layoutTaskDetailsContent.layoutTaskDetailsContainer.animate()
            .withLayer()
            .alpha(0f)
            .setDuration(200)
            .withStartAction {
                hideFabAndExpandIcon()
            }
            .withEndAction {
                hideDetailsContainer()
            }
    }

    override fun showSuccess() {
        animateScale(binding.layoutTaskDetailsContent.layoutTaskComments.viewTaskDetailsSendLoading, 0f, 0f)
        animateScale(binding.layoutTaskDetailsContent.layoutTaskComments.buttonTaskDetailsSend, 1f, 1f)
        binding.layoutTaskDetailsContent.layoutTaskComments.editTextTaskComment.setEnabled(true)
        binding.layoutTaskDetailsContent.layoutTaskComments.buttonTaskAttachFile.setEnabled(true)
    }

    override fun showTitle(userId: String) {
        taskCommentsAdapter.setUserId(userId)
    }

    override fun showTaskDetails() {
        // The container is made visible in the start action, before the alpha rises to 1, so the
        // fade-in is seen. The start action also brings back the floating button and hides the
        // expand icon.
        binding.layoutTaskDetailsContent.layoutTaskDetailsContainer.animate()
            .withLayer()
            .alpha(1f)
            .setDuration(200)
            .withStartAction {
                showDetailsContainer()
            }
    }

    /**
     * Like finishScreen, but it shows outer page 2 and hands the error to the page-level error
     * view, whose retry reloads the task.
     */
    override fun showLoadError(error: Throwable) {
        binding.layoutTaskDetailsToolbar.textViewTaskLastUpdateTime.gone()
        binding.layoutTaskDetailsToolbar.textViewTaskStatus.gone()
        if (binding.viewFlipperTaskDetails.displayedChild != 2) {
            binding.viewFlipperTaskDetails.displayedChild = 2
        }
        binding.errorViewTaskDetails.setError(error)
    }

    override fun showFileDetails(comment: TopicCommentViewObject) {
        taskCommentsAdapter.addComment(comment)
    }

    override fun refresh() {
        (binding.layoutTaskDetailsContent.layoutTaskComments.recyclerViewTaskComments.layoutManager as LinearLayoutManager).scrollToPosition(0)
    }

    /**
     * Resets the draft after sending. Clearing the text also fires the text watcher, which reports
     * the empty text to the presenter.
     */
    override fun showDeleteConfirm() {
        binding.layoutTaskDetailsContent.layoutTaskComments.editTextTaskComment.text.clear()
        leaveCommentAttachmentsAdapter.clearFiles()
        closeKeyboard()
    }

    override fun close() {
        // Opens the file picker with a null tag; onFilesPicked and onFilePicked ignore the tag.
        filePickerDelegate.showFilePicker(null)
    }

    override fun onResume() {
        super.onResume()
        // On each resume the picker delegate gets a turn to handle permission work it still holds.
        filePickerDelegate.processPendingPermissions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        filePickerDelegate.onActivityResult(resultCode, requestCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        filePickerDelegate.onRequestPermissionsResult(requestCode, grantResults)
        // Both the picker and the downloader get every permission result, along with its request
        // code.
        fileDownloadDelegate.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Used by the empty comments view: a tap on it moves focus to the comment field and opens the
     * keyboard.
     */
    private fun focusCommentInput(view: View) {
        binding.layoutTaskDetailsContent.layoutTaskComments.editTextTaskComment.requestFocus()
        showKeyboard(binding.layoutTaskDetailsContent.layoutTaskComments.editTextTaskComment)
    }

    private fun setupTaskAttachments() {
        // The task's own attachments wrap in a flexbox, and a tap on one downloads it by name and
        // id.
        binding.layoutTaskDetailsContent.recyclerViewAttachments.setFlexboxLayoutManager()
        binding.layoutTaskDetailsContent.recyclerViewAttachments.adapter = taskDetailsAttachmentsAdapter
        taskDetailsAttachmentsAdapter.getDocumentSelection().setOnServerFileClick { document ->
            this.activityDocumentDownload(document)
        }
    }

    /**
     * The expand icon becomes opaque and turns another 180 degrees, while the floating button
     * shrinks to gone. showDetailsContainer does the opposite.
     */
    private fun hideFabAndExpandIcon() {
        animateScale(binding.layoutTaskDetailsContent.fabTaskDetails, 0f, 0f)
        rotateAndFade(binding.layoutTaskDetailsContent.imageViewTaskDetailsExpand, alpha = 1f)
    }

    private fun hideDetailsContainer() {
        binding.layoutTaskDetailsContent.layoutTaskDetailsContainer.gone()
    }

    /**
     * The keyboard is closed because the expanded details take the space over the comment area.
     */
    private fun showDetailsContainer() {
        animateScale(binding.layoutTaskDetailsContent.fabTaskDetails, 1f, 1f)
        binding.layoutTaskDetailsContent.layoutTaskDetailsContainer.visible()
        rotateAndFade(binding.layoutTaskDetailsContent.imageViewTaskDetailsExpand, alpha = 0f)
        closeKeyboard()
    }

    private fun activityDocumentDownload(document: AttachedDocument) {
        fileDownloadDelegate.downloadDocument(document.name, document.id)
    }

    private fun showTaskStatus(task: Task) {
        binding.layoutTaskDetailsToolbar.textViewTaskStatus.text = taskResourcesHelper.getStatusText(task)
    }

    /**
     * Only hides the time when it is missing; it never makes the view visible, which is left to
     * updateTask.
     */
    private fun showLastUpdateTime(task: Task) {
        if (task.lastMessageTime != null) {
            binding.layoutTaskDetailsToolbar.textViewTaskLastUpdateTime.text = resources.getString(
                StringIds.lastUpdateTimeFormat,
                taskResourcesHelper.formatLastMessageTime(task)
            )
        } else {
            binding.layoutTaskDetailsToolbar.textViewTaskLastUpdateTime.gone()
        }
    }

    /**
     * One status colour is applied to the details container, the background view, the toolbar and
     * the status bar. The status bar call also gets the helper's progress value for the task.
     */
    private fun applyTaskColors(task: Task) {
        val statusColor = taskResourcesHelper.getStatusColor(task)
        binding.layoutTaskDetailsContent.layoutTaskDetailsContainer.setBackgroundColor(statusColor)
        binding.layoutTaskDetailsContent.viewTaskDetailsBackground.setBackgroundColor(statusColor)
        binding.layoutTaskDetailsToolbar.toolbarTaskDetails.setBackgroundColor(statusColor)
        setStatusBarColor(
            requireActivity(),
            statusColor,
            taskResourcesHelper.getStatusProgress(task)
        )
    }

    /**
     * Links in the description are coloured with the helper's status background value rather than
     * the status colour.
     */
    private fun applyLinkColor(task: Task) {
        val statusBackground = taskResourcesHelper.getStatusBackground(task)
        binding.layoutTaskDetailsContent.textViewTaskDescription.setLinkTextColor(statusBackground)
    }

    private fun setupLeaveCommentAttachments() {
        leaveCommentAttachmentsAdapter.setOnFileClickListener(this)
        // The draft is re-reported to the presenter whenever the pending list turns empty or
        // non-empty, because a change in attachments alone fires no text watcher. The divider and
        // list are hidden or shown with it.
        leaveCommentAttachmentsAdapter.setListener(object :
            AttachmentsAdapter.AttachmentsAdapterListener {
            override fun onEmpty() {
                taskDetailsPresenter.onTextChanged(
                    binding.layoutTaskDetailsContent.layoutTaskComments.editTextTaskComment.text.toString(),
                    leaveCommentAttachmentsAdapter.getFiles()
                )
                binding.layoutTaskDetailsContent.layoutTaskComments.viewTaskAttachmentsActiveStateDivider.gone()
                binding.layoutTaskDetailsContent.layoutTaskComments.recyclerViewTaskAttachments.gone()
            }

            override fun onNotEmpty() {
                taskDetailsPresenter.onTextChanged(
                    binding.layoutTaskDetailsContent.layoutTaskComments.editTextTaskComment.text.toString(),
                    leaveCommentAttachmentsAdapter.getFiles()
                )
                binding.layoutTaskDetailsContent.layoutTaskComments.viewTaskAttachmentsActiveStateDivider.visible()
                binding.layoutTaskDetailsContent.layoutTaskComments.recyclerViewTaskAttachments.visible()
            }
        })
        binding.layoutTaskDetailsContent.layoutTaskComments.recyclerViewTaskAttachments.addSpacing()
        binding.layoutTaskDetailsContent.layoutTaskComments.recyclerViewTaskAttachments.adapter = leaveCommentAttachmentsAdapter
    }

    /**
     * Both callbacks lead into the same presenter method, a single file being wrapped in a
     * one-item list. The tag is ignored.
     */
    override fun onFilesPicked(files: List<PickedFile>, tag: Int?) {
        taskDetailsPresenter.onFilesPicked(files)
    }

    override fun onFilePicked(file: PickedFile, tag: Int?) {
        taskDetailsPresenter.onFilesPicked(listOf(file))
    }

    override fun onRemoveClick(file: PickedFile) {
        leaveCommentAttachmentsAdapter.removeFile(file)
    }

    private fun setupProgressIndicators() {
        // SRC_IN keeps each spinner's shape and alpha but replaces its colour with the tint, so
        // the send spinner and the full-screen spinner match.
        binding.layoutTaskDetailsContent.layoutTaskComments.viewTaskDetailsSendLoading.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(requireContext(), ColorRes.progressTint),
            PorterDuff.Mode.SRC_IN
        )
        binding.layoutTaskDetailsLoading.progressBarLoading.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(requireContext(), ColorRes.progressTint),
            PorterDuff.Mode.SRC_IN
        )
    }
}
