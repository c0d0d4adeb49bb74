package tasks;

import ae.z_2;

import androidx.recyclerview.widget.RecyclerView;

import app.auth2.AuthProvider;
import app.auth2.EndpointSettings;
import app.auth2.ProfileRepository;
import app.auth2.TaskRepository;
import app.event.EventBus;
import app.mvp.BasePresenter;

import dd.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.l_2;

import ne.f0_2;

import org.evrania.android.data.model.User;
import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.data.model.tasksandfiles.TaskId;
import org.evrania.android.data.model.tasksandfiles.TaskMessage;
import org.evrania.android.data.model.tasksandfiles.TaskMessageWithTaskId;
import org.evrania.android.data.model.tasksandfiles.TaskNextPageInfo;
import org.evrania.android.data.model.tasksandfiles.TaskStatus;
import org.evrania.android.presentation.utils.RxExtensionsKt;

import paging.RxUtils;

import yc.v_2;

/**
 * Drives the task list: paged loading with an optional status filter, live updates from the hub
 * session and the event bus, and a one-minute timer that stops the session. Each subscription has
 * its own field so it can be disposed independently.
 */
public final class TaskListPresenter extends BasePresenter {

    private bd.c_2 loadDisposable;
    private final TaskRepository taskProvider;
    private final ProfileRepository userProvider;
    private final EndpointSettings endpointProvider;
    private final AuthProvider authProvider;
    private bd.c_2 pollDisposable;
    private final TaskHubConnection taskListSession;
    private final EventBus eventBus;
    private bd.c_2 taskDisposable;
    private bd.c_2 taskIdDisposable;
    private bd.c_2 taskUpdatesDisposable;
    private bd.c_2 messageDisposable;
    private final TaskListState taskPresenterMemoryHelper;

    public TaskListPresenter(TaskRepository taskProvider, ProfileRepository userProvider, EndpointSettings endpointProvider,
            AuthProvider authProvider, TaskHubConnection taskListSession, EventBus eventBus,
            TaskListState taskPresenterMemoryHelper) {
        ne.n_2.f(taskProvider, "taskProvider");
        ne.n_2.f(userProvider, "userProvider");
        ne.n_2.f(endpointProvider, "endpointProvider");
        ne.n_2.f(authProvider, "authProvider");
        ne.n_2.f(taskListSession, "taskListSession");
        ne.n_2.f(eventBus, "eventBus");
        ne.n_2.f(taskPresenterMemoryHelper, "taskPresenterMemoryHelper");
        this.taskProvider = taskProvider;
        this.userProvider = userProvider;
        this.endpointProvider = endpointProvider;
        this.authProvider = authProvider;
        this.taskListSession = taskListSession;
        this.eventBus = eventBus;
        this.taskPresenterMemoryHelper = taskPresenterMemoryHelper;
    }

    /**
     * These static accessors let the local consumer classes and WebResponseToListMapper reach the
     * presenter's private state.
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

    public static final void sendMessage(TaskListPresenter presenter, TaskMessageWithTaskId message) {
        presenter.publishMessage(message);
    }

    private final void startListSession() {
        taskListSession.connect();
    }

    private final void loadTasks(RecyclerView recyclerView, TaskStatus filterStatus) {
        ((TaskView) getView()).showLoading();
        // Clearing the cursor makes the first request send a null since date and id, so loading
        // restarts from the beginning.
        taskPresenterMemoryHelper.setNextPageInfo(null);
        // The previous pager is disposed first so that a reload never leaves two subscriptions
        // feeding pages into the view.
        bd.c_2 disposable = loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Requests do not use the page number to locate data. Each one reads the cursor that the
        // previous response stored.
        yc.o_2 pager = RxUtils.paginate(recyclerView, page -> fetchNextPage(TaskListPresenter.this, page));
        final class PageConsumer extends ne.o_2 implements l_2 {
            PageConsumer() {
                super(1);
            }

            public final void onPage(List tasks) {
                ((TaskView) TaskListPresenter.this.getView()).showContent();
                ((TaskView) TaskListPresenter.this.getView()).hideEmptyState();
                ne.n_2.c(tasks);
                // The active list is built from the whole page, not the filtered one, and leaves
                // out DONE tasks. This keeps it the same whichever filter is chosen.
                ArrayList activeTasks = new ArrayList<>();
                for (Object element : tasks) {
                    if (((Task) element).getStatus() != TaskStatus.DONE) {
                        activeTasks.add(element);
                    }
                }
                // Filtering is done per page on the client, so a page with no matching status
                // yields an empty list for the view. ALL passes the page through unchanged.
                if (filterStatus != TaskStatus.ALL) {
                    ArrayList filteredTasks = new ArrayList<>();
                    for (Object element : tasks) {
                        if (((Task) element).getStatus() == filterStatus) {
                            filteredTasks.add(element);
                        }
                    }
                    ((TaskView) TaskListPresenter.this.getView()).hideContent();
                    ((TaskView) TaskListPresenter.this.getView()).showTasksPage(filteredTasks, activeTasks);
                } else {
                    ((TaskView) TaskListPresenter.this.getView()).showTasksPage(tasks, activeTasks);
                }
            }

            @Override
            public Object invoke(Object o) {
                onPage((List) o);
                return z_2.a;
            }
        }
        l_2 handlers = new PageConsumer();
        e_2 pageAction = o -> acceptPage(handlers, o);
        final class PageErrorConsumer extends ne.o_2 implements l_2 {
            PageErrorConsumer() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return z_2.a;
            }

            public final void invoke(Throwable e) {
                kj.a_2.c(e);
                ((TaskView) TaskListPresenter.this.getView()).showError(e);
            }
        }
        l_2 handlers2 = new PageErrorConsumer();
        loadDisposable = pager.R(pageAction, o -> acceptPageError(handlers2, o));
    }

    /**
     * Builds one page request from the stored cursor. The mapper replaces that cursor as each
     * response arrives, so responses must be processed in order.
     */
    private static final v_2 fetchNextPage(TaskListPresenter presenter, int page) {
        ne.n_2.f(presenter, "this$0");
        TaskNextPageInfo taskNextPageInfo = presenter.taskPresenterMemoryHelper.getNextPageInfo();
        v_2 composeObservable = RxExtensionsKt.composeObservable(presenter.taskProvider.getTasks(
                taskNextPageInfo != null ? taskNextPageInfo.getSinceDate() : null,
                taskNextPageInfo != null ? taskNextPageInfo.getSinceId() : null));
        l_2 mapper = new WebResponseToListMapper(presenter);
        return composeObservable.t(o -> applyPageMapper(mapper, o));
    }

    public final void showLoadingState() {
        ((TaskView) getView()).showNetworkError();
    }

    public final void stopListSession() {
        taskListSession.stop();
    }

    public final void loadAllTasks(RecyclerView recyclerView) {
        ne.n_2.f(recyclerView, "recyclerView");
        loadTasksWithFilter(recyclerView, TaskStatus.ALL);
    }

    public final void loadTasksWithFilter(RecyclerView recyclerView, TaskStatus filterStatus) {
        ne.n_2.f(recyclerView, "recyclerView");
        ne.n_2.f(filterStatus, "filterStatus");
        ((TaskView) getView()).showStatusFilter(filterStatus);
        ((TaskView) getView()).showRefreshing();
        ((TaskView) getView()).showProgress();
        ((TaskView) getView()).showListLoading();
        loadTasks(recyclerView, filterStatus);
    }

    public final void showEmptyState() {
        ((TaskView) getView()).showEmptyState();
    }

    public final void refreshSession() {
        taskListSession.startIfDisconnected();
    }

    /**
     * Any earlier timer is disposed first, so only one can be pending at a time. The source has a
     * duration of one minute, and each value it emits stops the hub session.
     */
    public final void startPolling() {
        bd.c_2 disposable = pollDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        v_2 delay = v_2.E(1L, TimeUnit.MINUTES, vd.a_2.c());
        final class TimerTickConsumer extends ne.o_2 implements l_2 {
            TimerTickConsumer() {
                super(1);
            }

            public final void onTick(Long tick) {
                TaskListPresenter.getTaskListSession(TaskListPresenter.this).stop();
            }

            @Override
            public Object invoke(Object o) {
                onTick((Long) o);
                return z_2.a;
            }
        }
        l_2 accept = new TimerTickConsumer();
        e_2 tickAction = o -> acceptTimerTick(accept, o);
        l_2 acceptError = TimerErrorLogger.INSTANCE;
        pollDisposable = delay.A(tickAction, o -> acceptTimerError(acceptError, o));
    }

    /**
     * With no timer, or one already disposed, this reloads the list and reconnects the session. If
     * a timer is still pending, it is only cancelled: there is no reload, and the session it would
     * have stopped stays up.
     */
    public final void refreshTasks(RecyclerView recyclerView, TaskStatus filterStatus) {
        ne.n_2.f(recyclerView, "recyclerView");
        ne.n_2.f(filterStatus, "filterStatus");
        // unit stays null only when no timer has ever been created. That path performs the same
        // reload as the disposed-timer branch.
        z_2 unit = null;
        bd.c_2 disposable = pollDisposable;
        if (disposable != null) {
            if (disposable.isDisposed()) {
                ((TaskView) getView()).showProgress();
                loadTasks(recyclerView, filterStatus);
                startListSession();
            } else {
                disposable.dispose();
            }
            unit = z_2.a;
        }
        if (unit == null) {
            ((TaskView) getView()).showProgress();
            loadTasks(recyclerView, filterStatus);
            startListSession();
        }
    }

    public final void reloadList(RecyclerView recyclerView, TaskStatus filterStatus) {
        ne.n_2.f(recyclerView, "recyclerView");
        ne.n_2.f(filterStatus, "filterStatus");
        loadTasks(recyclerView, filterStatus);
    }

    public final void onFilterReset(RecyclerView recyclerView, TaskStatus filterStatus) {
        ne.n_2.f(recyclerView, "recyclerView");
        ne.n_2.f(filterStatus, "filterStatus");
        ((TaskView) getView()).hideProgress();
        ((TaskView) getView()).showProgress();
        loadTasks(recyclerView, filterStatus);
    }

    public final void openTask(Task task) {
        ne.n_2.f(task, "task");
        ((TaskView) getView()).showTaskCard(task);
    }

    /**
     * Loads the cached user and the author id, starts the first page, and then subscribes to bus
     * events and hub updates. The author id arrives asynchronously, so early messages are checked
     * against whatever value is stored at that moment.
     */
    public final void start(RecyclerView recyclerView, TaskStatus filterStatus) {
        ne.n_2.f(recyclerView, "recyclerView");
        ne.n_2.f(filterStatus, "filterStatus");
        ((TaskView) getView()).showLoading();
        final class UserConsumer extends ne.o_2 implements l_2 {
            UserConsumer() {
                super(1);
            }

            public final void onUser(User user) {
                Number defaultAvatarId = user.getDefaultAvatarId();
                // The default avatar takes precedence. A custom avatar is fetched from the
                // endpoint URL with the current auth token. With neither, the avatar is left
                // untouched.
                if (defaultAvatarId != null) {
                    ((TaskView) TaskListPresenter.this.getView()).showDefaultAvatar(defaultAvatarId.intValue());
                } else {
                    Number customAvatarId = user.getCustomAvatarId();
                    if (customAvatarId != null) {
                        ((TaskView) TaskListPresenter.this.getView()).showCustomAvatar(
                                TaskListPresenter.getEndpointProvider(TaskListPresenter.this).getAvatarUrl(customAvatarId.intValue()),
                                TaskListPresenter.getAuthProvider(TaskListPresenter.this).getToken());
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                onUser((User) o);
                return z_2.a;
            }
        }
        l_2 userHandler = new UserConsumer();
        l_2 userErrorHandler = UserErrorLogger.INSTANCE;
        subscribeSingle(userProvider.loadCachedUser(), userHandler, userErrorHandler);
        final class CursorConsumer extends ne.o_2 implements l_2 {
            CursorConsumer() {
                super(1);
            }

            public final void onAuthorId(String it) {
                // Stored so that incoming hub messages can be matched against the current user.
                TaskListPresenter.getTaskPresenterMemoryHelper(TaskListPresenter.this).setAuthorId(it);
            }

            @Override
            public Object invoke(Object o) {
                onAuthorId((String) o);
                return z_2.a;
            }
        }
        l_2 authorIdHandler = new CursorConsumer();
        l_2 authorIdErrorHandler = StringErrorLogger.INSTANCE;
        subscribeSingle(userProvider.loadAuthorId(), authorIdHandler, authorIdErrorHandler);
        loadTasks(recyclerView, filterStatus);
        yc.o_2 composed = RxExtensionsKt.composeMaybe(eventBus.observe(f0_2.b(Task.class)));
        final class TaskConsumer extends ne.o_2 implements l_2 {
            TaskConsumer() {
                super(1);
            }

            public final void onTask(Task task) {
                ((TaskView) TaskListPresenter.this.getView()).updateTask(task);
            }

            @Override
            public Object invoke(Object o) {
                onTask((Task) o);
                return z_2.a;
            }
        }
        l_2 accept = new TaskConsumer();
        e_2 taskAction = o -> acceptTaskEvent(accept, o);
        l_2 acceptError = TaskEventErrorLogger.INSTANCE;
        taskDisposable = composed.R(taskAction, o -> acceptTaskEventError(acceptError, o));
        yc.o_2 observable = RxExtensionsKt.composeMaybe(eventBus.observe(f0_2.b(TaskId.class)));
        final class TaskIdConsumer extends ne.o_2 implements l_2 {
            TaskIdConsumer() {
                super(1);
            }

            public final void onTaskId(TaskId id) {
                ((TaskView) TaskListPresenter.this.getView()).refreshTask(id.getId());
            }

            @Override
            public Object invoke(Object o) {
                onTaskId((TaskId) o);
                return z_2.a;
            }
        }
        l_2 accept2 = new TaskIdConsumer();
        e_2 taskIdAction = o -> acceptTaskIdEvent(accept2, o);
        l_2 acceptError2 = TaskIdErrorLogger.INSTANCE;
        taskIdDisposable = observable.R(taskIdAction, o -> acceptTaskIdError(acceptError2, o));
        yc.o_2 doOnUI = taskListSession.getUpdateTaskSubject().V(vd.a_2.c()).K(ad.a_2.a());
        final class TaskUpdateConsumer extends ne.o_2 implements l_2 {
            TaskUpdateConsumer() {
                super(1);
            }

            public final void onTaskUpdate(Task task) {
                ((TaskView) TaskListPresenter.this.getView()).updateTask(task);
            }

            @Override
            public Object invoke(Object o) {
                onTaskUpdate((Task) o);
                return z_2.a;
            }
        }
        l_2 accept3 = new TaskUpdateConsumer();
        e_2 updateAction = o -> acceptTaskUpdate(accept3, o);
        l_2 acceptError3 = TaskUpdateErrorLogger.INSTANCE;
        taskUpdatesDisposable = doOnUI.R(updateAction, o -> acceptTaskUpdateError(acceptError3, o));
        yc.o_2 postUI = taskListSession.getNewMessageSubject().V(vd.a_2.c()).K(ad.a_2.a());
        final class MessageConsumer extends ne.o_2 implements l_2 {
            MessageConsumer() {
                super(1);
            }

            public final void onMessage(TaskMessageWithTaskId id) {
                TaskMessage message = id.getMessage();
                // Events without a message are ignored entirely.
                if (message != null) {
                    String authorId = TaskListPresenter.getTaskPresenterMemoryHelper(TaskListPresenter.this).getAuthorId();
                    // Messages written by the current user are not announced again
                    if (!ne.n_2.a(authorId, "") && ne.n_2.a(authorId, message.getAuthorId())) {
                        ((TaskView) TaskListPresenter.this.getView()).showOwnMessage(id.getTaskId());
                    } else {
                        ((TaskView) TaskListPresenter.this.getView()).showNewMessage(id);
                        // Re-posted on the shared event bus for any other observers of
                        // TaskMessageWithTaskId.
                        TaskListPresenter.sendMessage(TaskListPresenter.this, id);
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                onMessage((TaskMessageWithTaskId) o);
                return z_2.a;
            }
        }
        l_2 accept4 = new MessageConsumer();
        e_2 messageAction = o -> acceptMessageEvent(accept4, o);
        l_2 acceptError4 = MessageErrorLogger.INSTANCE;
        messageDisposable = postUI.R(messageAction, o -> acceptMessageError(acceptError4, o));
    }

    @Override
    protected void onDetach() {
        bd.c_2 disposable = loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        bd.c_2 disposable2 = taskUpdatesDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        bd.c_2 disposable3 = messageDisposable;
        if (disposable3 != null) {
            disposable3.dispose();
        }
        bd.c_2 disposable4 = taskDisposable;
        if (disposable4 != null) {
            disposable4.dispose();
        }
        bd.c_2 disposable5 = taskIdDisposable;
        if (disposable5 != null) {
            disposable5.dispose();
        }
        bd.c_2 disposable6 = pollDisposable;
        if (disposable6 != null) {
            disposable6.dispose();
        }
    }

    private final void publishMessage(TaskMessageWithTaskId message) {
        eventBus.post(message);
    }

    /**
     * Forwarders that pass each value to its handler. applyPageMapper also casts the handler's
     * result to List.
     */
    private static final List applyPageMapper(l_2 function1, Object p0) {
        ne.n_2.f(function1, "$tmp0");
        return (List) function1.invoke(p0);
    }

    private static final void acceptPage(l_2 function1, Object p0) {
        ne.n_2.f(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptPageError(l_2 function1, Object p0) {
        ne.n_2.f(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTimerTick(l_2 function1, Object p0) {
        ne.n_2.f(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTimerError(l_2 function1, Object p0) {
        ne.n_2.f(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTaskEvent(l_2 function1, Object p0) {
        ne.n_2.f(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTaskEventError(l_2 function1, Object p0) {
        ne.n_2.f(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTaskIdEvent(l_2 function1, Object p0) {
        ne.n_2.f(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTaskIdError(l_2 function1, Object p0) {
        ne.n_2.f(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTaskUpdate(l_2 function1, Object p0) {
        ne.n_2.f(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptTaskUpdateError(l_2 function1, Object p0) {
        ne.n_2.f(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptMessageEvent(l_2 function1, Object p0) {
        ne.n_2.f(function1, "$tmp0");
        function1.invoke(p0);
    }

    private static final void acceptMessageError(l_2 function1, Object p0) {
        ne.n_2.f(function1, "$tmp0");
        function1.invoke(p0);
    }
}
