/*
 * Sends queued unsent chat messages one at a time and reports each step to an optional listener.
 * The public entry points put messages into the UnsentMessageQueue and then call sendNextUnsent,
 * which polls only while pendingMessage is null. startSending marks the message as pending and
 * chooses the text-only path or the file path. Success and failure handlers reset pendingMessage
 * and call sendNextUnsent again, so the queue drains in order. Every subscription, including
 * background repository writes, goes into one CompositeDisposable that cancelMessage and clear
 * empty.
 */
package app.chat4;

import app.auth.FileUploader;
import app.auth2.ChatRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import org.evrania.android.data.model.chat.ChatMessage;
import org.evrania.android.data.model.chat.UnsentChatMessage;
import org.evrania.android.presentation.utils.RxExtensionsKt;

public final class ChatPresenter {
    /**
     * Optional receiver of events. Each notification checks it for null first, so events are
     * dropped while no listener is set.
     */
    private ChatPresenterCallbacks listener;
    private final ChatRepository chatProvider;
    private final ChatMessageComposer composer;
    /**
     * Holds every running subscription: sends, upload progress and repository writes. Clearing it
     * stops them all together.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private final UnsentMessageQueue queue;
    /**
     * One stream of upload progress. It is handed to sendMessageWithFiles to push events into and
     * is also observed by uploadFiles.
     */
    private final io.reactivex.rxjava3.subjects.PublishSubject subject;
    /**
     * The message currently being sent, or null when idle. It is the gate that keeps at most one
     * send running.
     */
    private UnsentChatMessage pendingMessage;
    /**
     * Kept so the previous progress subscription can be taken out of the composite before a new
     * one replaces it.
     */
    private io.reactivex.rxjava3.disposables.Disposable progressSubscription;

    public ChatPresenter(ChatRepository chatProvider, ChatMessageComposer chatMessageComposeHelper, UnsentMessageQueue unsentMessagesQueueWrapper) {
        Intrinsics.checkNotNullParameter(chatProvider, "chatProvider");
        Intrinsics.checkNotNullParameter(chatMessageComposeHelper, "chatMessageComposeHelper");
        Intrinsics.checkNotNullParameter(unsentMessagesQueueWrapper, "unsentMessagesQueueWrapper");
        this.chatProvider = chatProvider;
        this.composer = chatMessageComposeHelper;
        this.queue = unsentMessagesQueueWrapper;
        final io.reactivex.rxjava3.subjects.PublishSubject subject = io.reactivex.rxjava3.subjects.PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
        this.subject = subject;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    private final void sendNextUnsent() {
        // Returns without polling while a send is running. The handlers that end a send reset this
        // field first, so their later call here gets through.
        if (pendingMessage == null) {
            // pollNext skips messages flagged failedToSend and may return null. startSending
            // treats null as nothing to send.
            final UnsentChatMessage next = queue.pollNext();
            startSending(next);
        }
    }

    private final void startSending(final UnsentChatMessage message) {
        if (message != null) {
            // Marks the presenter busy. It stays set until a success or failure handler,
            // cancelMessage, clear or setPendingMessage resets it.
            pendingMessage = message;
            final List<File> files = message.getFiles();
            // A null file list and an empty one both count as text-only.
            boolean noFiles = true;
            if (files != null) {
                final Collection fileCollection = files;
                if (!fileCollection.isEmpty()) {
                    noFiles = false;
                }
            }
            if (noFiles) {
                sendTextOnly(message);
            }
            else {
                // A PublishSubject passes events only to subscribers present at the time, so the
                // progress subscription is made before the send that emits into the subject
                // starts.
                uploadFiles(message);
                sendWithFiles(message);
            }
        }
    }

    private final void uploadFiles(final UnsentChatMessage message) {
        final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
        final io.reactivex.rxjava3.core.Observable progressUpdates = this.subject.compose(RxExtensionsKt.maybeTransformer());
        final Function1 progressHandler = new Function1() {
            public void onProgress(final FileUploader.Progress progress) {
                // Values below 100 go to onFileProgress, and 100 or more to onFileUploaded: 42.5
                // reports progress, 100.0 reports the file as uploaded. Neither is sent once the
                // composite is disposed.
                if (progress.getProgress() < 100.0f) {
                    if (!ChatPresenter.this.disposables.isDisposed()) {
                        final ChatPresenterCallbacks listener = ChatPresenter.this.getListener();
                        if (listener != null) {
                            final UnsentChatMessage currentMessage = message;
                            final String filePath = progress.getFilePath();
                            Intrinsics.checkNotNullExpressionValue((Object)filePath, "getFilePath(...)");
                            listener.onFileProgress(currentMessage, filePath, progress.getProgress());
                        }
                    }
                }
                else if (!ChatPresenter.this.disposables.isDisposed()) {
                    final ChatPresenterCallbacks listener2 = ChatPresenter.this.getListener();
                    if (listener2 != null) {
                        final UnsentChatMessage currentMessage = message;
                        final String filePath = progress.getFilePath();
                        Intrinsics.checkNotNullExpressionValue((Object)filePath, "getFilePath(...)");
                        listener2.onFileUploaded(currentMessage, filePath);
                    }
                }
            }

            @Override
            public Object invoke(final Object p1) {
                onProgress((FileUploader.Progress) p1);
                return Unit.INSTANCE;
            }
        };
        // CompositeDisposable.remove also disposes what it removes, so the previous message's
        // progress stream stops before the field is overwritten.
        if (this.progressSubscription != null) {
            disposables.remove(this.progressSubscription);
        }
        this.progressSubscription = progressUpdates.subscribe(o -> progressHandler.invoke(o));
        disposables.add(this.progressSubscription);
    }

    private final void sendWithFiles(final UnsentChatMessage message) {
        final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
        final ChatRepository chatProvider = this.chatProvider;
        String text;
        if ((text = message.getText()) == null) {
            text = "";
        }
        final List<File> files = message.getFiles();
        // This path is reached only when startSending found a non-empty list, so the check holds
        // here.
        Intrinsics.checkNotNull(files);
        // The subject goes to the repository so the upload can push its progress into it. The
        // Single is wrapped by composeObservable before it is subscribed.
        final io.reactivex.rxjava3.core.Single composeObservable = RxExtensionsKt.composeObservable(chatProvider.sendMessageWithFiles(text, files, this.subject));
        final Function1 sentHandler = new Function1() {
            public void onSent(final ChatMessage response) {
                Intrinsics.checkNotNull(response);
                // On success the reply is converted using the local text. The stored unsent copy
                // is scheduled for deletion and the sent message for saving, and the listener is
                // told. Only then is pendingMessage reset, so that sendNextUnsent can start the
                // next message.
                final ChatMessage sentMessage = ChatPresenter.this.composer.toSentMessage(response, message);
                scheduleUnsentDelete(message);
                scheduleReplyHandling(sentMessage);
                final ChatPresenterCallbacks listener = ChatPresenter.this.getListener();
                if (listener != null) {
                    listener.onMessageSent(message, sentMessage);
                }
                ChatPresenter.this.pendingMessage = null;
                sendNextUnsent();
            }

            @Override
            public Object invoke(final Object p1) {
                onSent((ChatMessage) p1);
                return Unit.INSTANCE;
            }
        };
        final io.reactivex.rxjava3.functions.Consumer consumer = o -> sentHandler.invoke(o);
        final Function1 failureHandler = new Function1() {
            public void onFailed(final Throwable t) {
                timber.log.Timber.e(t);
                // A failed message is flagged, saved as unsent and put back in the queue. pollNext
                // skips flagged messages, so it is not sent again until sendMessage clears the
                // flag.
                message.setFailedToSend(true);
                scheduleUnsentSave(message);
                ChatPresenter.this.pendingMessage = null;
                final ChatPresenterCallbacks listener = ChatPresenter.this.getListener();
                if (listener != null) {
                    listener.onMessageFailed(message);
                }
                ChatPresenter.this.queue.add(message);
                sendNextUnsent();
            }

            @Override
            public Object invoke(final Object p1) {
                onFailed((Throwable) p1);
                return Unit.INSTANCE;
            }
        };
        disposables.add(composeObservable.subscribe(consumer, o -> failureHandler.invoke(o)));
    }

    private final void sendTextOnly(final UnsentChatMessage message) {
        final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
        final ChatRepository chatProvider = this.chatProvider;
        String text;
        if ((text = message.getText()) == null) {
            text = "";
        }
        final io.reactivex.rxjava3.core.Single composeObservable = RxExtensionsKt.composeObservable(chatProvider.sendMessage(text));
        final Function1 sentHandler = new Function1() {
            public void onSent(final ChatMessage response) {
                Intrinsics.checkNotNull(response);
                final ChatMessage sentMessage = ChatPresenter.this.composer.toSentMessage(response, message);
                scheduleUnsentDelete(message);
                scheduleReplyHandling(sentMessage);
                final ChatPresenterCallbacks listener = ChatPresenter.this.getListener();
                if (listener != null) {
                    listener.onMessageSent(message, sentMessage);
                }
                ChatPresenter.this.pendingMessage = null;
                sendNextUnsent();
            }

            @Override
            public Object invoke(final Object p1) {
                onSent((ChatMessage) p1);
                return Unit.INSTANCE;
            }
        };
        final io.reactivex.rxjava3.functions.Consumer consumer = o -> sentHandler.invoke(o);
        final Function1 failureHandler = new Function1() {
            public void onFailed(final Throwable t) {
                timber.log.Timber.e(t);
                // The steps run in a different order from the file path: the next send starts
                // before this message is put back in the queue. The message is already flagged, so
                // pollNext would skip it in either order.
                message.setFailedToSend(true);
                scheduleUnsentSave(message);
                ChatPresenter.this.pendingMessage = null;
                sendNextUnsent();
                ChatPresenter.this.queue.add(message);
                final ChatPresenterCallbacks listener = ChatPresenter.this.getListener();
                if (listener != null) {
                    listener.onMessageFailed(message);
                }
            }

            @Override
            public Object invoke(final Object p1) {
                onFailed((Throwable) p1);
                return Unit.INSTANCE;
            }
        };
        disposables.add(composeObservable.subscribe(consumer, o -> failureHandler.invoke(o)));
    }

    private final void scheduleUnsentDelete(final UnsentChatMessage message) {
        final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
        // Runs deleteUnsentMessage in a Completable composed with completableTransformer. Errors
        // go to SendErrorIgnorer, whose body is empty, so a failed delete is silent.
        disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(() -> chatProvider.deleteUnsentMessage(message)).compose(RxExtensionsKt.completableTransformer()).subscribe(() -> {
        }, o -> SendErrorIgnorer.INSTANCE.invoke(o)));
    }

    private final void scheduleReplyHandling(final ChatMessage message) {
        final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
        // Saves the sent message in the same way. Errors go to ReplyErrorIgnorer, whose body is
        // also empty.
        disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(() -> chatProvider.saveMessage(message)).compose(RxExtensionsKt.completableTransformer()).subscribe(() -> {
        }, o -> ReplyErrorIgnorer.INSTANCE.invoke(o)));
    }

    private final void scheduleUnsentSave(final UnsentChatMessage message) {
        final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
        // Saves the message as unsent. Errors go to DeleteErrorIgnorer, whose body is also empty.
        disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(() -> chatProvider.saveUnsentMessage(message)).compose(RxExtensionsKt.completableTransformer()).subscribe(() -> {
        }, o -> DeleteErrorIgnorer.INSTANCE.invoke(o)));
    }

    /**
     * Sends or retries one message. The message's stored unsent copy is scheduled for deletion,
     * and a send is attempted at once if nothing else is running.
     */
    public final void sendMessage(final UnsentChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // With nothing in flight the message is always processed. Otherwise it is processed only
        // when Intrinsics.areEqual(pendingMessage, message) is false.
        if (this.pendingMessage == null || !Intrinsics.areEqual(this.pendingMessage, message)) {
            // Removing the message first makes the later add put it at the end of the order. If B
            // is retried, [A, B, C] becomes [A, C, B].
            this.queue.remove(message);
            final ChatPresenterCallbacks listener = this.listener;
            if (listener != null) {
                listener.onMessageQueued(message);
            }
            // Clearing the flag is what lets pollNext pick this message again.
            message.setFailedToSend(false);
            this.queue.add(message);
            scheduleUnsentDelete(message);
            final ChatPresenterCallbacks listener2 = this.listener;
            if (listener2 != null) {
                listener2.onMessageDequeued(message);
            }
            sendNextUnsent();
        }
    }

    /**
     * A null message is ignored, and the queue itself refuses an equal message already present.
     * The message is saved as unsent and starts sending at once if nothing else is running.
     */
    public final void addMessage(final UnsentChatMessage message) {
        if (message != null) {
            final ChatPresenterCallbacks listener = this.listener;
            if (listener != null) {
                listener.onMessageDequeued(message);
            }
            this.queue.add(message);
            scheduleUnsentSave(message);
            sendNextUnsent();
        }
    }

    /**
     * Removes a message from the queue and from storage. If it is the message being sent,
     * pendingMessage is reset and disposables.clear() stops every subscription, so the send's
     * handlers never run. Nothing calls sendNextUnsent here, so the next queued message waits for
     * a later public call.
     */
    public final void cancelMessage(final UnsentChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (Intrinsics.areEqual(this.pendingMessage, message)) {
            this.pendingMessage = null;
            final ChatPresenterCallbacks listener = this.listener;
            if (listener != null) {
                listener.onMessageQueued(message);
            }
            queue.remove(message);
            scheduleUnsentDelete(message);
            this.disposables.clear();
        }
        else {
            final ChatPresenterCallbacks listener2 = this.listener;
            if (listener2 != null) {
                listener2.onMessageQueued(message);
            }
            this.queue.remove(message);
            scheduleUnsentDelete(message);
        }
    }

    public final ChatPresenterCallbacks getListener() {
        return this.listener;
    }

    public final UnsentChatMessage getPendingMessage() {
        return this.pendingMessage;
    }

    /**
     * Replaces the queue with the given list, leaving out any entry equal to the message being
     * sent so it cannot be polled twice, then tries to start a send. With B pending, [A, B, C]
     * leaves [A, C].
     */
    public final void replaceQueue(final List<UnsentChatMessage> unsentMessages) {
        Intrinsics.checkNotNullParameter(unsentMessages, "unsentMessages");
        if (this.pendingMessage != null) {
            final UnsentMessageQueue queue = this.queue;
            final Iterable iterable = unsentMessages;
            final ArrayList destination = new ArrayList();
            for (final Object element : iterable) {
                if (!Intrinsics.areEqual((UnsentChatMessage) element, pendingMessage)) {
                    destination.add(element);
                }
            }
            queue.replaceAll((List)destination);
        }
        else {
            this.queue.replaceAll(unsentMessages);
        }
        sendNextUnsent();
    }

    public final void setListener(final ChatPresenterCallbacks listener) {
        this.listener = listener;
    }

    /**
     * A non-null value blocks sendNextUnsent until the value is reset.
     */
    public final void setPendingMessage(final UnsentChatMessage pendingMessage) {
        this.pendingMessage = pendingMessage;
    }

    /**
     * clear() stops every subscription but, unlike dispose(), leaves the composite usable for
     * later sends. Queued messages stay in the queue.
     */
    public final void clear() {
        if (!this.disposables.isDisposed()) {
            this.disposables.clear();
        }
        this.pendingMessage = null;
    }

    /**
     * Events the presenter reports. Each file gets onFileProgress while its value is below 100 and
     * onFileUploaded once an event reaches 100.
     */
    public interface ChatPresenterCallbacks {

        void onMessageQueued(UnsentChatMessage message);

        void onMessageDequeued(UnsentChatMessage message);


        void onMessageFailed(UnsentChatMessage message);

        void onFileProgress(UnsentChatMessage unsentChatMessage, String filePath, float progressPercent);

        void onMessageSent(UnsentChatMessage unsentMessage, ChatMessage sentMessage);

        void onFileUploaded(UnsentChatMessage message,String filePath);
    }
}
