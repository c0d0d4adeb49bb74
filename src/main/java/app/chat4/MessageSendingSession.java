/*
 * Links a sending engine, the ChatPresenter delegate, to a single SendingListener. attachListener
 * stores the listener, hooks senderListener into the delegate and starts a fetch of stored unsent
 * messages. When the fetch returns, the listener learns of the message in flight and of the stored
 * messages, with zero progress for each of their files, and the delegate's queue is replaced by
 * the fetched list. Delegate callbacks become SendingListener calls and are dropped while no
 * listener is attached. detachListener unhooks both sides and cancels the fetch.
 */
package app.chat4;

import kotlin.Unit;

import app.auth2.ChatRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.evrania.android.data.model.chat.ChatMessage;
import org.evrania.android.data.model.chat.UnsentChatMessage;
import org.evrania.android.presentation.utils.RxExtensionsKt;

import io.reactivex.rxjava3.core.Single;

public final class MessageSendingSession {
    /**
     * Holds the fetch subscription so that detachListener can cancel it.
     */
    private final @NotNull CompositeDisposable disposables;

    @NotNull
    private final ChatRepository chatProvider;

    @NotNull
    private final ChatMessageComposer messageComposeHelper;

    @NotNull
    private final ChatPresenter messageSenderDelegate;

    /**
     * Read through getSendingListener at every event, so an event arriving after detach finds null
     * and goes nowhere.
     */
    private SendingListener sendingListener;

    @NotNull
    private final ChatPresenter.ChatPresenterCallbacks senderListener = new ChatPresenter.ChatPresenterCallbacks() {
        @Override
        public void onMessageQueued(@NotNull UnsentChatMessage message) {
            Intrinsics.checkNotNullParameter(message, "message");

            SendingListener listener = MessageSendingSession.this.getSendingListener();
            if (listener != null) {
                listener.onMessageRemoved(message);
            }
        }

        @Override
        public void onMessageDequeued(@NotNull UnsentChatMessage message) {
            Intrinsics.checkNotNullParameter(message, "message");

            SendingListener listener = MessageSendingSession.this.getSendingListener();
            if (listener != null) {
                listener.onSending(message);
            }
        }

        @Override
        public void onMessageFailed(@NotNull UnsentChatMessage message) {
            Intrinsics.checkNotNullParameter(message, "message");

            SendingListener listener = MessageSendingSession.this.getSendingListener();
            if (listener != null) {
                listener.onSendFailed(message);
            }
        }

        @Override
        public void onFileProgress(@NotNull UnsentChatMessage message, @NotNull String filePath, float progress) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(filePath, "filePath");

            SendingListener listener = MessageSendingSession.this.getSendingListener();
            if (listener != null) {
                listener.onFileProgress(message, filePath, progress);
            }
        }

        @Override
        public void onMessageSent(@NotNull UnsentChatMessage message, @NotNull ChatMessage sent) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(sent, "sent");

            SendingListener listener = MessageSendingSession.this.getSendingListener();
            if (listener != null) {
                listener.onMessageReplied(message, sent);
            }
        }

        @Override
        public void onFileUploaded(@NotNull UnsentChatMessage message, @NotNull String filePath) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(filePath, "filePath");

            SendingListener listener = MessageSendingSession.this.getSendingListener();
            if (listener != null) {
                listener.onFileUploaded(message, filePath);
            }
        }
    };

    public MessageSendingSession(@NotNull ChatRepository chatProvider, @NotNull ChatMessageComposer chatMessageComposeHelper, @NotNull ChatPresenter chatMessageSenderDelegate) {
        Intrinsics.checkNotNullParameter(chatProvider, "chatProvider");
        Intrinsics.checkNotNullParameter(chatMessageComposeHelper, "chatMessageComposeHelper");
        Intrinsics.checkNotNullParameter(chatMessageSenderDelegate, "chatMessageSenderDelegate");

        this.chatProvider = chatProvider;
        this.messageComposeHelper = chatMessageComposeHelper;
        this.messageSenderDelegate = chatMessageSenderDelegate;
        this.disposables = new CompositeDisposable();
    }

    // Shows the message currently being sent and the stored unsent messages, then hands the queue to the sender.
    private final void observeUnsentMessages() {
        CompositeDisposable compositeDisposable = disposables;
        Single fetchPendingMessages = chatProvider.fetchUnsentMessages();
        Single pendingMessages = fetchPendingMessages.compose(RxExtensionsKt.observableTransformer());

        final class UnsentMessagesHandler extends Lambda implements Function1 {
            UnsentMessagesHandler() {
                super(1);
            }

            public final void handle(List<UnsentChatMessage> result) {
                // The in-flight message comes from the delegate, not from result, and is reported
                // first, so the listener sees it as sending before the stored list is shown.
                UnsentChatMessage pendingMessage = MessageSendingSession.this.messageSenderDelegate.getPendingMessage();
                if (pendingMessage != null) {
                    MessageSendingSession messageSendingSession = MessageSendingSession.this;
                    SendingListener it = messageSendingSession.getSendingListener();
                    if (it != null) {
                        it.onSending(pendingMessage);
                    }

                    List<File> availableFiles = pendingMessage.getFiles();
                    if (availableFiles != null) {
                        for (File file : availableFiles) {
                            SendingListener it2 = messageSendingSession.getSendingListener();
                            if (it2 != null) {
                                String absolutePath = file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                // Each file of the in-flight message is reported at progress 0.0,
                                // with one call per file.
                                it2.onFileProgress(pendingMessage, absolutePath, 0.0f);
                            }
                        }
                    }
                }

                // An empty result skips every listener call here, but it is still passed to
                // replaceQueue below.
                if (!result.isEmpty()) {
                    SendingListener it3 = MessageSendingSession.this.getSendingListener();
                    if (it3 != null) {
                        Intrinsics.checkNotNull(result);
                        it3.showUnsentMessages(result);
                    }

                    Intrinsics.checkNotNull(result);
                    // Example: a pending message with two files and a result of three messages
                    // with one file each produce one onSending, two progress calls, one
                    // showUnsentMessages, three more progress calls, then replaceQueue with the
                    // three messages.
                    Iterable iterable = result;
                    MessageSendingSession messageSendingSession2 = MessageSendingSession.this;
                    for (UnsentChatMessage message : (Iterable<UnsentChatMessage>) iterable) {
                        List<File> availableFiles2 = message.getFiles();
                        if (availableFiles2 != null) {
                            for (File file2 : availableFiles2) {
                                SendingListener it4 = messageSendingSession2.getSendingListener();
                                if (it4 != null) {
                                    String absolutePath2 = file2.getAbsolutePath();
                                    Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                                    it4.onFileProgress(message, absolutePath2, 0.0f);
                                }
                            }
                        }
                    }
                }

                ChatPresenter messageSenderDelegate = MessageSendingSession.this.messageSenderDelegate;
                Intrinsics.checkNotNull(result);
                // The queue is replaced only on success, after all listener calls. The error path
                // leaves the delegate's queue as it was.
                messageSenderDelegate.replaceQueue(result);
            }

            @Override
            public Object invoke(Object p1) {
                handle((List<UnsentChatMessage>) p1);
                return Unit.INSTANCE;
            }
        }
        Function1 function1 = new UnsentMessagesHandler();

        // Adapts the Kotlin handler to an RxJava Consumer through the static helper below. The
        // error handler is wrapped the same way.
        Consumer onSuccess = result -> invokeOnSuccess(function1, result);

        final class UnsentMessagesErrorHandler extends Lambda implements Function1 {
            UnsentMessagesErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }

            /**
             * On failure the error is logged and only the in-flight message is reported. No stored
             * list is shown.
             */
            public final void invoke(Throwable innerError) {
                timber.log.Timber.e(innerError);

                UnsentChatMessage pendingMessage = MessageSendingSession.this.messageSenderDelegate.getPendingMessage();
                if (pendingMessage != null) {
                    MessageSendingSession messageSendingSession = MessageSendingSession.this;
                    SendingListener listener = messageSendingSession.getSendingListener();
                    if (listener != null) {
                        listener.onSending(pendingMessage);
                    }

                    List<File> availableFiles = pendingMessage.getFiles();
                    if (availableFiles != null) {
                        for (File file : availableFiles) {
                            SendingListener listener2 = messageSendingSession.getSendingListener();
                            if (listener2 != null) {
                                String absolutePath = file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                listener2.onFileProgress(pendingMessage, absolutePath, 0.0f);
                            }
                        }
                    }
                }
            }
        }
        Function1 function12 = new UnsentMessagesErrorHandler();

        Consumer onError = throwable -> invokeOnError(function12, throwable);
        Disposable subscribe = pendingMessages.subscribe(onSuccess, onError);

        // Added to disposables so that the clear in detachListener cancels this subscription.
        compositeDisposable.add(subscribe);
    }

    /**
     * Both helpers pass the value straight to the callback. The null check uses the callback's
     * generated parameter name.
     */
    private static final void invokeOnSuccess(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    private static final void invokeOnError(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    /**
     * The listener is set first, then the delegate hook, then the fetch, so any event from the
     * delegate or the fetch finds the listener in place. A second call replaces the listener and
     * starts another fetch, while the earlier fetch stays in disposables.
     */
    public void attachListener(@NotNull SendingListener sendingListener) {
        Intrinsics.checkNotNullParameter(sendingListener, "sendingListener");
        this.sendingListener = sendingListener;
        messageSenderDelegate.setListener(senderListener);

        observeUnsentMessages();
    }

    /**
     * The fetch subscription is ended here. A result that has not yet arrived is dropped, and the
     * next attachListener starts a new fetch.
     */
    public void detachListener() {
        sendingListener = null;
        messageSenderDelegate.setListener(null);
        // clear, unlike dispose, leaves the CompositeDisposable usable, so the next attachListener
        // can add its fetch. After dispose, each later add would be disposed at once.
        disposables.clear();
    }

    public void sendNewMessage(@NotNull String text, @Nullable List<? extends File> files) {
        Intrinsics.checkNotNullParameter(text, "text");

        // The composer builds the message from the text and the files, which may be null. The
        // delegate queues it, and its progress arrives through senderListener.
        UnsentChatMessage message = messageComposeHelper.createMessage(text, files);
        messageSenderDelegate.addMessage(message);
    }

    public void resendMessage(@NotNull UnsentChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");

        // Resend hands the existing message to the delegate's send without composing a new one.
        messageSenderDelegate.sendMessage(message);
    }

    public void deleteMessage(@NotNull UnsentChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");

        // Deletion is carried out by cancelling the message in the delegate.
        messageSenderDelegate.cancelMessage(message);
    }

    @Nullable
    public final SendingListener getSendingListener() {
        return this.sendingListener;
    }

    /**
     * Implemented by ChatPresenter2's forwarding listener. Each event carries the
     * UnsentChatMessage it concerns, and the file events add the absolute file path and the
     * progress value.
     */
    public interface SendingListener {
        void showUnsentMessages(List<UnsentChatMessage> list);
        void onMessageRemoved(UnsentChatMessage unsentChatMessage);
        void onMessageReplied(UnsentChatMessage unsentMessage, ChatMessage chatMessage);
        void onSendFailed(UnsentChatMessage unsentMessage);
        void onFileProgress(UnsentChatMessage unsentMessage, String str, float f);
        void onSending(UnsentChatMessage unsentMessage);
        void onFileUploaded(UnsentChatMessage unsentMessage, String str);
    }
}
