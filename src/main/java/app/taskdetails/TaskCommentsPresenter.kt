/*
 * Drives a task-details screen. It loads a task together with the documents of its messages, pages
 * comments into a RecyclerView and sends new comments with picked files. It also caps attachments
 * at ten. init starts every loader in a fixed order. Three stored disposables hold the long-lived
 * streams (paged comments, uploader updates, event-bus messages), and onDetach disposes them.
 * One-shot requests go through BasePresenter's subscribeSingle and subscribeCompletable helpers.
 * When topic info completes, a TaskId event is posted to the event bus, and messages from the bus
 * for this task trigger a comment refetch.
 */
package app.taskdetails

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.attachments.TopicCommentViewObject
import app.auth2.AuthProvider
import app.auth2.EndpointSettings
import app.auth2.ProfileRepository
import app.auth2.TopicRepository
import app.event.EventBus
import app.extensions.toApiError
import app.files2.FilesStore
import logging.Logger
import app.mvp.BasePresenter
import app.mvp.subscribeCompletable
import app.mvp.subscribeSingle
import app.pagination.paginate
import io.reactivex.rxjava3.disposables.Disposable
import org.evrania.android.data.model.PickedFile
import org.evrania.android.data.model.tasksandfiles.Task
import org.evrania.android.data.model.tasksandfiles.TaskId
import org.evrania.android.data.model.tasksandfiles.TaskMessageWithTaskId
import org.evrania.android.data.model.tasksandfiles.TaskStatus
import org.evrania.android.presentation.utils.RxExtensionsKt
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.evrania.android.data.model.User
import java.util.Date

class TaskCommentsPresenter(
    private val taskDetailsProvider: TopicRepository,
    private val userProvider: ProfileRepository,
    private val endpointProvider: EndpointSettings,
    private val authProvider: AuthProvider,
    private val commentsUploaderDelegate: FilesStore,
    private val eventBus: EventBus
) : BasePresenter<TaskDetailsView>() {

    private var commentsSubscription: Disposable? = null
    private var uploadSubscription: Disposable? = null
    private var messagesSubscription: Disposable? = null

    /**
     * Sends only when the text is not blank or at least one file is picked. A message of "  " with
     * null files is dropped, while "" with one file is sent.
     */
    fun sendMessage(task: Task?, message: String, files: List<PickedFile>?) {
        if (message.isNotBlank() || !files.isNullOrEmpty()) {
            sendCommentRequest(task, message, files)
        }
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            view.showTaskDetails()
        } else {
            view.showSaved()
        }
    }

    /**
     * The default isPush of true calls finishScreen before any request is built. zipWith emits
     * only after both the task and the messages succeed, and it errors if either fails. The
     * documents of all messages are flattened into one list, with null document lists treated as
     * empty.
     */
    fun loadTopicInfo(topicId: String, isPush: Boolean = true) {
        if (isPush) {
            view.finishScreen()
        }
        val taskRequest = taskDetailsProvider.fetchTask(topicId)
        val zipSource = taskDetailsProvider
            .fetchMessages(topicId)
        subscribeSingle(
            source = taskRequest.zipWith(zipSource) { taskData, messageData ->
                TaskFullInfo(taskData, messageData.flatMap { it.documents.orEmpty() })
            },
            onSuccess = { response ->
                view.hideKeyboard()
                view.updateTask(response.task)
                view.updateFileList(response.documents)
            },
            onError = { error ->
                Logger.error(error)
                view.showLoadError(error)
            }
        )
    }

    fun loadComments(
        recyclerView: RecyclerView,
        topicId: String
    ) {
        view.showRetry()
        // The previous pager is disposed first, so a repeated call does not leave two paging
        // streams feeding the view.
        commentsSubscription?.dispose()
        // paginate supplies the page number. Each emitted page calls showEmptyState and then
        // showFiles.
        commentsSubscription = recyclerView.paginate { fetchTopicsPage(topicId, it) }
            .subscribe(
                {
                    view.showEmptyState()
                    view.showFiles(it)
                },
                {
                    Logger.error(it)
                    view.showError(it)
                }
            )
    }

    private fun fetchTopicsPage(
        topicId: String,
        page: Int
    ): Single<List<TopicCommentViewObject>> {
        // The cursor for this page comes from the view's item for it: its commentId and dateTime
        // go to fetchComments. Both are passed as null when getFileItem returns null.
        val fileItem = view.getFileItem(page)
        return RxExtensionsKt.composeObservable(taskDetailsProvider
            .fetchComments(
                topicId,
                fileItem?.commentId,
                fileItem?.dateTime
            )) as Single<List<TopicCommentViewObject>>
    }

    /**
     * getTopicInfo is consumed as a Completable. Only completion reaches onDeleteSuccess; errors
     * are only logged.
     */
    private fun deleteTopic(taskId: String) {
        subscribeCompletable(
            source = taskDetailsProvider.getTopicInfo(taskId),
            onComplete = {
                onDeleteSuccess(taskId)
            },
            onError = {
                Logger.error(it)
            }
        )
    }

    fun onAddFileClick() {
        // Ten is the attachment cap: below it close is called, and at ten or more showProgress(10)
        // is called.
        if (view.count < 10) {
            view.close()
        }
        else {
            view.showProgress(10)
        }
    }
    fun onTextChanged(newText: String, attachedFiles: List<PickedFile>) {
        // getTrimmedLength ignores leading and trailing whitespace. Text of only spaces with no
        // files therefore counts as empty and calls hideLoading.
        if (attachedFiles.isEmpty() && TextUtils.getTrimmedLength(newText) == 0) {
            view.hideLoading()
        } else {
            view.showNoAccess()
        }
    }
    fun onFilesPicked(files: List<PickedFile>) {
        // count is the number of files already attached. With 7 attached and 5 picked, 12 > 10, so
        // showProgress(10) runs and only subList(0, 3), the first three picks, is shown.
        val filesCount = view.count
        if (files.size + filesCount > 10) {
            view.showProgress(10)
            view.showDocuments(files.subList(0, 10 - filesCount))
        } else {
            view.showDocuments(files)
        }
    }


    fun onFileAttachedToComment(file: PickedFile, comment: TopicCommentViewObject) {
        ArrayList(comment.unsentAttachments)
    }
    /**
     * After showActions, posts a TaskId event for the task on the event bus, which other
     * subscribers can observe.
     */
    private fun onDeleteSuccess(taskId: String) {
        view.showActions()
        postTaskIdEvent(taskId)
    }

    fun init(
        recyclerView: RecyclerView,
        taskId: String,
        task: Task?
    ) {
        view.showLoading()
        // A supplied task is shown at once, and loadTopicInfo then runs with isPush false. With a
        // null task, isPush is true and loadTopicInfo calls finishScreen.
        var shouldNotify = false
        if (task != null) {
            view.hideKeyboard()
            view.updateTask(task)
        } else {
            shouldNotify = true
        }
        loadTopicInfo(taskId, shouldNotify)
        loadComments(recyclerView, taskId)
        deleteTopic(taskId)
        observeUserData()
        observeComments(taskId)
        observeMessages(taskId)
    }

    private fun observeMessages(taskId: String) {
        // Only bus messages whose taskId matches are handled. Each one calls deleteTopic and a
        // fresh fetchComments with null cursors on the io scheduler. A failed fetch is logged and
        // turned into an empty Maybe, so one failed refresh does not end the subscription. Results
        // move to the main thread before showFiles and refresh.
        messagesSubscription = (eventBus
            .observe(TaskMessageWithTaskId::class) as Observable<TaskMessageWithTaskId>)
            .subscribeOn(Schedulers.io())

            .observeOn(Schedulers.io())
            .filter { it.taskId == taskId }
            .flatMapMaybe {
                deleteTopic(taskId)
                taskDetailsProvider.fetchComments(taskId, null, null)
                    .toMaybe()
                    .doOnError { Logger.error(it) }
                    .onErrorComplete()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { comments ->
                    view.showFiles(comments)
                    view.refresh()
                },
                {
                    Logger.error(it)
                }
            )
    }

    private fun postTaskIdEvent(topicId: String) {
        eventBus.post(TaskId(topicId))
    }

    private fun observeUserData() {
        // defaultAvatarId is preferred and goes to setProgressValue as an Int. Otherwise
        // customAvatarId builds a URL with getCommonAvatarUrl, which is opened with the current
        // access token. If both ids are null, nothing is shown.
        subscribeSingle(
            source = userProvider.loadCachedUser() as Single<User>,
            onSuccess = { user ->
                val avatarId = user.defaultAvatarId
                if (avatarId != null) {
                    view.setProgressValue(avatarId.toInt())
                } else {
                    val customId = user.customAvatarId
                    if (customId != null) {
                        val url = endpointProvider.getCommonAvatarUrl(customId.toInt())
                        val token = authProvider.getAccessToken()
                        view.openFile(url, token)
                    }
                }
            },
            onError = {
                Logger.error(it)
            }
        )
        // A separate request whose author id string is passed to showTitle, whatever the outcome
        // of the first.
        subscribeSingle(
            source = userProvider.loadAuthorId() as Single<String>,
            onSuccess = {
                view.showTitle(it)
            },
            onError = {
                Logger.error(it)
            }
        )
    }

    private fun observeComments(taskId: String) {
        // The uploader emits updates for any topic, and only those whose topicId equals taskId
        // reach openPreview. No scheduler is set on this chain.
        uploadSubscription = (commentsUploaderDelegate.getUpdates() as Observable<TopicCommentViewObject>)
            .subscribe(
                {
                    if (it.topicId == taskId) {
                        view.openPreview(it)
                    }
                },
                {
                    Logger.error(it)
                }
            )
    }

    private fun sendCommentRequest(
        task: Task?,
        message: String,
        files: List<PickedFile>?
    ) {
        // showEditScreen runs even when task is null, and in that case no request is sent.
        view.showEditScreen()
        if (task != null) {
            // On success, a task in WAITING_FOR_USER_ACTION, PENDED or DONE goes to showTask as
            // IN_PROGRESS. A task with any other status goes to showTaskInfo with its status kept.
            // Both copies get lastMessageTime set to the current Date. On error, showSuccess runs
            // before the API error description is shown.
            subscribeSingle(
                source = taskDetailsProvider.sendMessage(
                    task,
                    message,
                    files
                ),
                onSuccess = {
                    view.showSuccess()
                    view.showFileDetails(it)
                    view.refresh()
                    view.showDeleteConfirm()

                    if (
                        task.status != TaskStatus.WAITING_FOR_USER_ACTION &&
                        task.status != TaskStatus.PENDED &&
                        task.status != TaskStatus.DONE
                    ) {
                        view.showTaskInfo(task.copy(lastMessageTime = Date()))
                    } else {
                        view.showTask(
                            task.copy(
                                status = TaskStatus.IN_PROGRESS,
                                lastMessageTime = Date()
                            )
                        )
                    }
                },
                onError = {
                    Logger.error(it)
                    view.showSuccess()
                    view.showMessage(it.toApiError().errorDescription)
                }
            )
        }
    }

    /**
     * Disposes the three stored subscriptions. Requests made through subscribeSingle and
     * subscribeCompletable are not kept in these fields.
     */
    override fun onDetach() {
        commentsSubscription?.dispose()
        uploadSubscription?.dispose()
        messagesSubscription?.dispose()
    }
}
