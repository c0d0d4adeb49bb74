/*
 * Presents a paginated task list that can be filtered by status, and keeps it live. start loads
 * the cached user's avatar and author id, begins paging through TaskRepository, and subscribes to
 * Task and TaskId events on the EventBus and to the update and message streams of
 * TaskHubConnection. Each subscription's Disposable lives in a field and is disposed in onDetach.
 * TaskListState is the shared memory: it holds the next-page cursor, which each reload clears and
 * WebResponseToListMapper advances, and the author id that marks the user's own messages.
 * startPolling and refreshTasks coordinate through pollDisposable to stop the hub session and
 * later restart it.
 */
package tasks;

import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView;

import app.auth2.AuthProvider;
import app.auth2.EndpointSettings;
import app.auth2.ProfileRepository;
import app.auth2.TaskRepository;
import app.event.EventBus;
import app.mvp.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import org.evrania.android.data.model.User;
import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.data.model.tasksandfiles.TaskId;
import org.evrania.android.data.model.tasksandfiles.TaskMessage;
import org.evrania.android.data.model.tasksandfiles.TaskMessageWithTaskId;
import org.evrania.android.data.model.tasksandfiles.TaskNextPageInfo;
import org.evrania.android.data.model.tasksandfiles.TaskStatus;
import org.evrania.android.presentation.utils.RxExtensionsKt;

import paging.RxUtils;

import io.reactivex.rxjava3.core.Single;

public final class TaskListPresenter extends BasePresenter {

    /**
     * The current pager's subscription; each loadTasks disposes the previous one before replacing
     * it, so two pagers never feed the view at once.
     */
    private io.reactivex.rxjava3.disposables.Disposable loadDisposable;
    private final TaskRepository taskProvider;
    private final ProfileRepository userProvider;
    private final EndpointSettings endpointProvider;
    private final AuthProvider authProvider;
    /**
     * The pending one-minute session-stop timer; refreshTasks checks whether it is disposed to
     * decide between cancelling it and doing a full reload.
     */
    private io.reactivex.rxjava3.disposables.Disposable pollDisposable;
    private final TaskHubConnection taskListSession;
    private final EventBus eventBus;
    private io.reactivex.rxjava3.disposables.Disposable taskDisposable;
    private io.reactivex.rxjava3.disposables.Disposable taskIdDisposable;
    private io.reactivex.rxjava3.disposables.Disposable taskUpdatesDisposable;
    private io.reactivex.rxjava3.disposables.Disposable messageDisposable;
    /**
     * Also written by WebResponseToListMapper, so the paging cursor can change while a page
     * response is being mapped.
     */
    private final TaskListState taskPresenterMemoryHelper;

    public TaskListPresenter(TaskRepository taskProvider, ProfileRepository userProvider, EndpointSettings endpointProvider,
            AuthProvider authProvider, TaskHubConnection taskListSession, EventBus eventBus,
            TaskListState taskPresenterMemoryHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskProvider, "taskProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProvider, "userProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endpointProvider, "endpointProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authProvider, "authProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskListSession, "taskListSession");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskPresenterMemoryHelper, "taskPresenterMemoryHelper");
        this.taskProvider = taskProvider;
        this.userProvider = userProvider;
        this.endpointProvider = endpointProvider;
        this.authProvider = authProvider;
        this.taskListSession = taskListSession;
        this.eventBus = eventBus;
        this.taskPresenterMemoryHelper = taskPresenterMemoryHelper;
    }

    /**
     * These static accessors give the local consumer classes and WebResponseToListMapper access to
     * private fields.
     */
    public static final AuthProvider getAuthProvider(TaskListPresenter presenter) {
        return presenter.authProvider;
    }

    public static final EndpointSettings getEndpointProvider(TaskListPresenter presenter) {
        return presenter.endpointProvider;
    }

    public static final TaskHubConnection getTaskListSession(TaskListPresenter presenter) {
        return presenter.taskListSession;
    }

    public static final TaskListState getTaskPresenterMemoryHelper(TaskListPresenter presenter) {
        return presenter.taskPresenterMemoryHelper;
    }

    /**
     * Reposts an incoming hub message on the EventBus.
     */
    public static final void sendMessage(TaskListPresenter presenter, TaskMessageWithTaskId message) {
        presenter.publishMessage(message);
    }

    private final void startListSession() {
        taskListSession.connect();
    }

    /**
     * Restarts paging from the first page. It clears the cursor, disposes the old pager, and gives
     * RxUtils.paginate the RecyclerView and a factory that builds one request per page.
     */
    private final void loadTasks(RecyclerView recyclerView, TaskStatus filterStatus) {
        ((TaskView) getView()).showLoading();
        // Clearing the cursor first makes the first request carry no since-date or since-id;
        // without it, a reload would continue from wherever the previous pager stopped.
        taskPresenterMemoryHelper.setNextPageInfo(null);
        io.reactivex.rxjava3.disposables.Disposable disposable = loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // fetchNextPage finds its position from the stored cursor, not from the page number.
        io.reactivex.rxjava3.core.Observable pager = RxUtils.paginate(recyclerView, page -> fetchNextPage(TaskListPresenter.this, page));
        final class PageConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
            PageConsumer() {
                super(1);
            }

            /**
             * Builds two lists from each page: activeTasks holds every task whose status is not
             * DONE, and the shown list is the whole page for ALL or only the tasks equal to the
             * filter. For example, statuses [X, DONE, X] filtered by DONE show one task and pass
             * two as active.
             */
            public final void onPage(List tasks) {
                ((TaskView) TaskListPresenter.this.getView()).showContent();
                ((TaskView) TaskListPresenter.this.getView()).hideEmptyState();
                // This is the Kotlin null check: a null page throws here instead of reaching the
                // loops.
                kotlin.jvm.internal.Intrinsics.checkNotNull(tasks);
                ArrayList activeTasks = new ArrayList<>();
                for (Object element : tasks) {
                    // activeTasks comes from the unfiltered page, so it does not depend on the
                    // chosen filter.
                    if (((Task) element).getStatus() != TaskStatus.DONE) {
                        activeTasks.add(element);
                    }
                }
                // Any filter other than ALL also switches the view to its filter-specific empty
                // message.
                if (filterStatus != TaskStatus.ALL) {
                    ArrayList filteredTasks = new ArrayList<>();
                    for (Object element : tasks) {
                        if (((Task) element).getStatus() == filterStatus) {
                            filteredTasks.add(element);
                        }
                    }
                    ((TaskView) TaskListPresenter.this.getView()).setFilterEmptyMessage();
                    ((TaskView) TaskListPresenter.this.getView()).showTasksPage(filteredTasks, activeTasks);
                } else {
                    ((TaskView) TaskListPresenter.this.getView()).showTasksPage(tasks, activeTasks);
                }
            }

            @Override
            public Object invoke(Object o) {
                onPage((List) o);
                return Unit.INSTANCE;
            }
        }
        Function1 handlers = new PageConsumer();
        // The Kotlin lambdas reach RxJava through the static accept helpers, which null-check the
        // function and drop its Unit result.
        Consumer pageAction = o -> acceptPage(handlers, o);
        final class PageErrorConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
            PageErrorConsumer() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            /**
             * The error is logged and shown. In RxJava, an error ends the pager subscription, so
             * paging resumes only on a later loadTasks.
             */
            public final void invoke(Throwable e) {
                timber.log.Timber.e(e);
                ((TaskView) TaskListPresenter.this.getView()).showError(e);
            }
        }
        Function1 handlers2 = new PageErrorConsumer();
        loadDisposable = pager.subscribe(pageAction, o -> acceptPageError(handlers2, o));
    }

    /**
     * Builds one page request from the cursor in TaskListState; with no cursor, both since values
     * are null. The mapper stores the response's cursor, so a request built before the previous
     * response was mapped would reuse the old cursor.
     */
    private static final Single fetchNextPage(TaskListPresenter presenter, int page) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
        TaskNextPageInfo taskNextPageInfo = presenter.taskPresenterMemoryHelper.getNextPageInfo();
        Single composeObservable = RxExtensionsKt.composeObservable(presenter.taskProvider.getTasks(
                taskNextPageInfo != null ? taskNextPageInfo.getSinceDate() : null,
                taskNextPageInfo != null ? taskNextPageInfo.getSinceId() : null));
        // The mapper advances the shared cursor and turns a missing data list into an empty one.
        Function1 mapper = new WebResponseToListMapper(presenter);
        return composeObservable.map(o -> applyPageMapper(mapper, o));
    }

    /**
     * Despite the method's name, the view is asked for its network-error state.
     */
    public final void showLoadingState() {
        ((TaskView) getView()).showNetworkError();
    }

    public final void stopListSession() {
        taskListSession.stop();
    }

    /**
     * Uses TaskStatus.ALL, so each page is shown unfiltered.
     */
    public final void loadAllTasks(RecyclerView recyclerView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        loadTasksWithFilter(recyclerView, TaskStatus.ALL);
    }

    /**
     * Updates the filter indicator and the progress indicators, then restarts paging from page one
     * with the new filter.
     */
    public final void loadTasksWithFilter(RecyclerView recyclerView, TaskStatus filterStatus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterStatus, "filterStatus");
        ((TaskView) getView()).showStatusFilter(filterStatus);
        ((TaskView) getView()).showRefreshing();
        ((TaskView) getView()).showProgress();
        ((TaskView) getView()).showLoading2();
        loadTasks(recyclerView, filterStatus);
    }

    public final void showEmptyState() {
        ((TaskView) getView()).showEmptyState();
    }

    public final void refreshSession() {
        taskListSession.startIfDisconnected();
    }

    /**
     * Schedules a single stop of the hub session one minute from now on the io scheduler, first
     * disposing any pending timer so only one stop is ever scheduled.
     */
    public final void startPolling() {
        io.reactivex.rxjava3.disposables.Disposable disposable = pollDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Single.timer emits once after the delay and then completes; there is no repetition.
        Single delay = Single.timer(1L, TimeUnit.MINUTES, io.reactivex.rxjava3.schedulers.Schedulers.io());
        final class TimerTickConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
            TimerTickConsumer() {
                super(1);
            }

            public final void onTick(Long tick) {
                TaskListPresenter.getTaskListSession(TaskListPresenter.this).stop();
            }

            @Override
            public Object invoke(Object o) {
                onTick((Long) o);
                return Unit.INSTANCE;
            }
        }
        Function1 accept = new TimerTickConsumer();
        Consumer tickAction = o -> acceptTimerTick(accept, o);
        // Timer failures are only logged; the session is left as it is.
        Function1 acceptError = TimerErrorLogger.INSTANCE;
        pollDisposable = delay.subscribe(tickAction, o -> acceptTimerError(acceptError, o));
    }

    /**
     * There are three cases. With no timer ever started, or with a timer already fired or
     * cancelled, the list reloads from page one and the hub reconnects. With a timer still
     * pending, refreshTasks only cancels it, leaving the session and the list untouched. For
     * example, a refresh 30 s after startPolling just prevents the stop.
     */
    public final void refreshTasks(RecyclerView recyclerView, TaskStatus filterStatus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterStatus, "filterStatus");
        // unit stays null only when pollDisposable is null, which selects the reload branch below.
        Unit unit = null;
        io.reactivex.rxjava3.disposables.Disposable disposable = pollDisposable;
        if (disposable != null) {
            if (disposable.isDisposed()) {
                ((TaskView) getView()).showProgress();
                loadTasks(recyclerView, filterStatus);
                startListSession();
            } else {
                disposable.dispose();
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            ((TaskView) getView()).showProgress();
            loadTasks(recyclerView, filterStatus);
            startListSession();
        }
    }

    /**
     * Restarts paging only, with no progress UI changes and no hub session changes.
     */
    public final void reloadList(RecyclerView recyclerView, TaskStatus filterStatus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterStatus, "filterStatus");
        loadTasks(recyclerView, filterStatus);
    }

    /**
     * Hides, then reshows, the progress indicator before reloading with the given filter.
     */
    public final void onFilterReset(RecyclerView recyclerView, TaskStatus filterStatus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterStatus, "filterStatus");
        ((TaskView) getView()).hideProgress();
        ((TaskView) getView()).showProgress();
        loadTasks(recyclerView, filterStatus);
    }

    public final void openTask(Task task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        ((TaskView) getView()).showTaskCard(task);
    }

    /**
     * Sets up the screen. It assigns the four event and hub subscription fields that onDetach
     * disposes, while the two user loads go through subscribeSingle. Paging starts right away,
     * without waiting for the user or author-id loads.
     */
    public final void start(RecyclerView recyclerView, TaskStatus filterStatus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterStatus, "filterStatus");
        ((TaskView) getView()).showLoading();
        final class UserConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
            UserConsumer() {
                super(1);
            }

            /**
             * The default avatar id wins; only when it is absent does a custom avatar id give the
             * view a URL and the auth token. With neither id, nothing is shown.
             */
            public final void onUser(User user) {
                Number defaultAvatarId = user.getDefaultAvatarId();
                if (defaultAvatarId != null) {
                    ((TaskView) TaskListPresenter.this.getView()).showCount(defaultAvatarId.intValue());
                } else {
                    Number customAvatarId = user.getCustomAvatarId();
                    if (customAvatarId != null) {
                        ((TaskView) TaskListPresenter.this.getView()).showFileDetails(
                                TaskListPresenter.getEndpointProvider(TaskListPresenter.this).getCommonAvatarUrl(customAvatarId.intValue()),
                                TaskListPresenter.getAuthProvider(TaskListPresenter.this).getToken());
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                onUser((User) o);
                return Unit.INSTANCE;
            }
        }
        Function1 userHandler = new UserConsumer();
        Function1 userErrorHandler = UserErrorLogger.INSTANCE;
        subscribeSingle(userProvider.loadCachedUser(), userHandler, userErrorHandler);
        final class CursorConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
            CursorConsumer() {
                super(1);
            }

            public final void onAuthorId(String it) {
                // Until this load succeeds, onMessage compares authors against whatever
                // TaskListState already held.
                TaskListPresenter.getTaskPresenterMemoryHelper(TaskListPresenter.this).setAuthorId(it);
            }

            @Override
            public Object invoke(Object o) {
                onAuthorId((String) o);
                return Unit.INSTANCE;
            }
        }
        Function1 authorIdHandler = new CursorConsumer();
        Function1 authorIdErrorHandler = StringErrorLogger.INSTANCE;
        subscribeSingle(userProvider.loadAuthorId(), authorIdHandler, authorIdErrorHandler);
        loadTasks(recyclerView, filterStatus);
        // Task events posted on the EventBus elsewhere are sent to the view's showTaskDetails, the
        // same path the hub updates use.
        io.reactivex.rxjava3.core.Observable composed = RxExtensionsKt.composeMaybe(eventBus.observe(Reflection.getOrCreateKotlinClass(Task.class)));
        final class TaskConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
            TaskConsumer() {
                super(1);
            }

            public final void onTask(Task task) {
                ((TaskView) TaskListPresenter.this.getView()).showTaskDetails(task);
            }

            @Override
            public Object invoke(Object o) {
                onTask((Task) o);
                return Unit.INSTANCE;
            }
        }
        Function1 accept = new TaskConsumer();
        Consumer taskAction = o -> acceptTaskEvent(accept, o);
        Function1 acceptError = TaskEventErrorLogger.INSTANCE;
        taskDisposable = composed.subscribe(taskAction, o -> acceptTaskEventError(acceptError, o));
        // TaskId events make the view show that task's description.
        io.reactivex.rxjava3.core.Observable observable = RxExtensionsKt.composeMaybe(eventBus.observe(Reflection.getOrCreateKotlinClass(TaskId.class)));
        final class TaskIdConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
            TaskIdConsumer() {
                super(1);
            }

            public final void onTaskId(TaskId id) {
                ((TaskView) TaskListPresenter.this.getView()).showTaskDescription(id.getId());
            }

            @Override
            public Object invoke(Object o) {
                onTaskId((TaskId) o);
                return Unit.INSTANCE;
            }
        }
        Function1 accept2 = new TaskIdConsumer();
        Consumer taskIdAction = o -> acceptTaskIdEvent(accept2, o);
        Function1 acceptError2 = TaskIdErrorLogger.INSTANCE;
        taskIdDisposable = observable.subscribe(taskIdAction, o -> acceptTaskIdError(acceptError2, o));
        // Hub updates are subscribed on the io scheduler but handled on the main thread, because
        // the handlers touch the view.
        io.reactivex.rxjava3.core.Observable doOnUI = taskListSession.getUpdateTaskSubject().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        final class TaskUpdateConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
            TaskUpdateConsumer() {
                super(1);
            }

            public final void onTaskUpdate(Task task) {
                ((TaskView) TaskListPresenter.this.getView()).showTaskDetails(task);
            }

            @Override
            public Object invoke(Object o) {
                onTaskUpdate((Task) o);
                return Unit.INSTANCE;
            }
        }
        Function1 accept3 = new TaskUpdateConsumer();
        Consumer updateAction = o -> acceptTaskUpdate(accept3, o);
        Function1 acceptError3 = TaskUpdateErrorLogger.INSTANCE;
        taskUpdatesDisposable = doOnUI.subscribe(updateAction, o -> acceptTaskUpdateError(acceptError3, o));
        // New hub messages follow the same threading as the updates: subscribed on io, handled on
        // the main thread.
        io.reactivex.rxjava3.core.Observable postUI = taskListSession.getNewMessageSubject().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        final class MessageConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
            MessageConsumer() {
                super(1);
            }

            /**
             * Messages without a body are dropped. A message from the current user only passes its
             * task id to showTaskName; any other message is shown and reposted on the EventBus.
             */
            public final void onMessage(TaskMessageWithTaskId id) {
                TaskMessage message = id.getMessage();
                if (message != null) {
                    // An empty stored author id is excluded from the match, so with it every
                    // message is announced.
                    String authorId = TaskListPresenter.getTaskPresenterMemoryHelper(TaskListPresenter.this).getAuthorId();
                    // Messages written by the current user are not announced again
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(authorId, "") && kotlin.jvm.internal.Intrinsics.areEqual(authorId, message.getAuthorId())) {
                        ((TaskView) TaskListPresenter.this.getView()).showTaskName(id.getTaskId());
                    } else {
                        ((TaskView) TaskListPresenter.this.getView()).showNewMessage(id);
                        // Reposting lets other EventBus subscribers of TaskMessageWithTaskId
                        // receive the message.
                        TaskListPresenter.sendMessage(TaskListPresenter.this, id);
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                onMessage((TaskMessageWithTaskId) o);
                return Unit.INSTANCE;
            }
        }
        Function1 accept4 = new MessageConsumer();
        Consumer messageAction = o -> acceptMessageEvent(accept4, o);
        Function1 acceptError4 = MessageErrorLogger.INSTANCE;
        messageDisposable = postUI.subscribe(messageAction, o -> acceptMessageError(acceptError4, o));
    }

    @Override
    protected void onDetach() {
        io.reactivex.rxjava3.disposables.Disposable disposable = loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        io.reactivex.rxjava3.disposables.Disposable disposable2 = taskUpdatesDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        io.reactivex.rxjava3.disposables.Disposable disposable3 = messageDisposable;
        if (disposable3 != null) {
            disposable3.dispose();
        }
        io.reactivex.rxjava3.disposables.Disposable disposable4 = taskDisposable;
        if (disposable4 != null) {
            disposable4.dispose();
        }
        io.reactivex.rxjava3.disposables.Disposable disposable5 = taskIdDisposable;
        if (disposable5 != null) {
            disposable5.dispose();
        }
        io.reactivex.rxjava3.disposables.Disposable disposable6 = pollDisposable;
        if (disposable6 != null) {
            disposable6.dispose();
        }
    }

    private final void publishMessage(TaskMessageWithTaskId message) {
        eventBus.post(message);
    }

    /**
     * These static bridges adapt RxJava callbacks to Kotlin Function1: each null-checks the
     * function and forwards the value, and only this mapper bridge returns a result, the list.
     */
    private static final List applyPageMapper(Function1 function1, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (List) function1.invoke(p0);
    }

    /**
     * Each accept helper below forwards one event or error unchanged to its Kotlin handler and
     * discards the Unit result.
     */
    private static final void acceptPage(Function1 function1, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptPageError(Function1 function1, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTimerTick(Function1 function1, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTimerError(Function1 function1, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTaskEvent(Function1 function1, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTaskEventError(Function1 function1, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTaskIdEvent(Function1 function1, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTaskIdError(Function1 function1, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTaskUpdate(Function1 function1, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTaskUpdateError(Function1 function1, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptMessageEvent(Function1 function1, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptMessageError(Function1 function1, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }
}
