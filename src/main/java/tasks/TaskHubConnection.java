/*
 * Keeps one SignalR hub connection to the task chat hub and republishes its server events as
 * RxJava streams. connect() stops any earlier connection, builds a WebSocket connection that
 * carries the access token, registers the UpdateTopic and NewTopicMessage handlers and starts it.
 * Incoming tasks go to updateTaskSubject, and incoming messages, paired with their task id, go to
 * newMessageSubject. startSubscription and stopSubscription hold the pending start and stop, so
 * stop() can cancel a start that is still retrying.
 */
package tasks;

import com.google.gson.Gson;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.microsoft.signalr.TransportEnum;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import app.auth2.AuthProvider;
import app.auth2.EndpointSettings;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.subjects.PublishSubject;

import logging.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.data.model.tasksandfiles.TaskMessage;
import org.evrania.android.data.model.tasksandfiles.TaskMessageWithTaskId;

public final class TaskHubConnection {
    public static final TaskHubCompanion Companion = new TaskHubCompanion(null);
    public static final int DEFAULT_SIZE = 8;
    private final AuthProvider authProvider;
    private HubConnection connection;
    private final EndpointSettings endpointProvider;
    /**
     * Both subjects are created once in the constructor and outlive reconnects, so subscribers
     * keep receiving events after connect() is called again.
     */
    private final PublishSubject<Task> updateTaskSubject;
    private final PublishSubject<TaskMessageWithTaskId> newMessageSubject;
    /**
     * Holds the live start attempt together with its retry timers; disposing it abandons the
     * remaining retries.
     */
    private Disposable startSubscription;
    private Disposable stopSubscription;

    public static final class TaskHubCompanion {
        public TaskHubCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private TaskHubCompanion() {
        }
    }

    public TaskHubConnection(AuthProvider authProvider, EndpointSettings endpointProvider) {
        Intrinsics.checkNotNullParameter(authProvider, "authProvider");
        Intrinsics.checkNotNullParameter(endpointProvider, "endpointProvider");
        this.authProvider = authProvider;
        this.endpointProvider = endpointProvider;
        PublishSubject<Task> updateSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(updateSubject, "create(...)");
        this.updateTaskSubject = updateSubject;
        PublishSubject<TaskMessageWithTaskId> messageSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(messageSubject, "create(...)");
        this.newMessageSubject = messageSubject;
    }

    public final PublishSubject<TaskMessageWithTaskId> getNewMessageSubject() {
        return this.newMessageSubject;
    }

    public final PublishSubject<Task> getUpdateTaskSubject() {
        return this.updateTaskSubject;
    }

    public final void connect() {
        // Stopping first cancels any pending start retries and asks the old connection to stop
        // before the field is overwritten.
        stop();
        // The access token is read only here, so a refreshed token takes effect on the next
        // connect(); skipping negotiation is paired with the WebSockets transport, as SignalR
        // requires.
        HubConnection build = HubConnectionBuilder.create(this.endpointProvider.getOutsourceChatHubUrl()).withHeader("Authorization", this.authProvider.getAccessToken()).withTransport(TransportEnum.WEBSOCKETS).shouldSkipNegotiate(true).build();
        this.connection = build;
        if (build != null) {
            // Handlers are registered before startIfDisconnected() runs, so they are in place when
            // the connection opens; UpdateTopic carries one Task argument.
            build.on("UpdateTopic", task -> onUpdateTopic(this, task), Task.class);
        }
        HubConnection hubConnection = this.connection;
        if (hubConnection != null) {
            hubConnection.on("NewTopicMessage", (str, taskMessage) -> onNewTopicMessage(this, str, taskMessage), String.class, TaskMessage.class);
        }
        startIfDisconnected();
    }

    private static final void onUpdateTopic(TaskHubConnection this$0, Task task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Logger.debug("SignalR: UPDATE TASK " + task);
        this$0.updateTaskSubject.onNext(task);
    }

    private static final void onNewTopicMessage(TaskHubConnection this$0, String str, TaskMessage taskMessage) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Logger.debug("SignalR: NEW MESSAGE TASK " + new Gson().toJson(taskMessage) + ", TaskId: " + str);
        PublishSubject<TaskMessageWithTaskId> subject = this$0.newMessageSubject;
        // A null task id throws here, before onNext, so subscribers never get a message without a
        // task id.
        Intrinsics.checkNotNull(str);
        subject.onNext(new TaskMessageWithTaskId(str, taskMessage));
    }

    public final void startIfDisconnected() {
        HubConnection hubConnection = this.connection;
        // Starts only a DISCONNECTED connection and only when no start subscription is still live,
        // so repeated calls while a start or its retries are pending do nothing.
        if (hubConnection != null && hubConnection.getConnectionState() == HubConnectionState.DISCONNECTED) {
            Disposable disposable = this.startSubscription;
            if (disposable == null || disposable.isDisposed()) {
                // onConnectError logs only the error that ends the retries; after that nothing
                // restarts the connection until this method or connect() is called again.
                this.startSubscription = hubConnection.start()
                        .retryWhen(errors -> retryWithBackoff((Flowable) errors))
                        .subscribe(() -> onConnected(), error -> onConnectError((Throwable) error));
            }
        }
    }

    // Retries after 2^n seconds for each retry allowed by RetryZipper.
    private static Publisher retryWithBackoff(Flowable errors) {
        Intrinsics.checkNotNullParameter(errors, "errors");
        // Trace: the first three errors pair with 1, 2 and 3 and wait 2, 4 and 8 seconds before
        // start() is resubscribed; the fourth pairs with 4, and RetryZipper rethrows it, which
        // fails the start.
        Flowable range = Flowable.range(1, 4);
        Intrinsics.checkNotNullExpressionValue(range, "range(...)");
        Flowable zipped = errors.zipWith(range, new RetryZipper());
        Intrinsics.checkExpressionValueIsNotNull(zipped, "zipWith(other, BiFunctio\u2026-> zipper.invoke(t, u) })");
        return zipped.flatMap(retryCount -> retryDelay((Integer) retryCount));
    }

    private static Publisher retryDelay(Integer retryCount) {
        Intrinsics.checkNotNullParameter(retryCount, "retryCount");
        // The delay is 2 to the power of the retry number in whole seconds, so retry 3 waits 8
        // seconds.
        return Flowable.timer((long) Math.pow(2.0d, retryCount.intValue()), TimeUnit.SECONDS);
    }

    private static final void onConnected() {
        Logger.debug("SignalR: TASKS CONNECT DONE");
    }

    private static final void onConnectError(Throwable th) {
        Logger.error(th);
    }

    public final void stop() {
        Disposable disposable = this.startSubscription;
        // Disposing the start subscription also cancels a pending backoff timer, so no retry
        // restarts the connection after stop().
        if (disposable != null) {
            disposable.dispose();
        }
        HubConnection hubConnection = this.connection;
        if (hubConnection != null) {
            Disposable disposable2 = this.stopSubscription;
            if (disposable2 != null) {
                disposable2.dispose();
            }
            this.stopSubscription = hubConnection.stop().subscribe(() -> onStopped(), error -> onStopError((Throwable) error));
        }
    }

    private static final void onStopped() {
        Logger.debug("SignalR: STOP");
    }

    private static final void onStopError(Throwable th) {
        Logger.error(th);
    }

    // Passes the retry number on, or rethrows the error on an unknown host or after the third retry.
    public static final class RetryZipper implements BiFunction {
        @Override
        public final Object apply(Object error, Object retry) {
            try {
                int retryCount = ((Number) retry).intValue();
                Throwable throwable = (Throwable) error;
                // UnknownHostException is rethrown on its first occurrence, so an unresolvable
                // host gets no retry at all.
                if (throwable instanceof UnknownHostException || retryCount > 3) {
                    throw throwable;
                }
                return retryCount;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
