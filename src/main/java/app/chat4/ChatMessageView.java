/*
 * Bridges a chat screen and ChatPresenter2. Screen actions such as send, resend and delete go down
 * to the presenter, and send-queue events coming back through the ChatView callbacks are relayed
 * to a single attached UploadListener. initialize must run before any other presenter-backed call,
 * because it fills the presenter through the application component and then attaches this view and
 * the message session, in that order. detach reverses both steps and drops the listener. Events
 * that arrive while no listener is attached are discarded, not buffered.
 */
package app.chat4;

import android.content.Context;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.evrania.android.EvraNiaApplication;
import org.evrania.android.data.model.chat.ChatMessage;
import org.evrania.android.data.model.chat.UnsentChatMessage;

public final class ChatMessageView implements ChatView {
    /**
     * Sole receiver of relayed events. It is null until attachUploadListener runs, and null again
     * after detach.
     */
    private UploadListener uploadListener;
    /**
     * Assigned from outside by the injection that initialize requests, and read only through
     * getPresenter, which refuses a null value.
     */
    public ChatPresenter2 presenter;

    @NotNull
    private final Context context;

    /**
     * Mirrors the ChatView events one for one; this class passes each one through with the same
     * arguments.
     */
    public interface UploadListener {
        void onQueueEmpty();
        void onMessageReplied(UnsentChatMessage unsentChatMessage, ChatMessage chatMessage);
        void onMessageRemoved(UnsentChatMessage unsentChatMessage);
        void onFileProgress(UnsentChatMessage unsentChatMessage, String str, float f);
        void onFileUploaded(UnsentChatMessage unsentChatMessage, String str);
        void onSending(UnsentChatMessage unsentChatMessage);
        void showUnsentMessages(List<UnsentChatMessage> list);
        void onSendFailed(UnsentChatMessage unsentChatMessage);
        void onLoadingFinished();
    }

    public ChatMessageView(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        
        this.context = context;
    }

    private void clearListener() {
        this.uploadListener = null;
    }

    /**
     * Throws the Kotlin uninitialized-property exception while presenter is still null, so a call
     * made before initialize fails at once instead of returning null. The return after the throw
     * is never reached.
     */
    @NotNull
    public final ChatPresenter2 getPresenter() {
        ChatPresenter2 chatPresenter2 = this.presenter;
        if (chatPresenter2 != null) {
            return chatPresenter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final void initialize() {
        // Injection has to come first, because both of the following lines go through
        // getPresenter, which throws while presenter is unset.
        EvraNiaApplication.Companion.from(this.context).getApplicationComponent().injectChatMessageView(this);

        // The view is attached before the session because attachSession starts the unsent-message
        // fetch, and its results are forwarded to the presenter's view.
        getPresenter().attachView(this);
        getPresenter().attachSession();
    }

    public final void detach() {
        // The session is detached first so no further session callbacks reach the presenter's view
        // once detachView runs. The listener is cleared last.
        getPresenter().detachSession();
        getPresenter().detachView();
        clearListener();
    }

    @Override
    public void onSending(@NotNull UnsentChatMessage unsentChatMessage) {
        Intrinsics.checkNotNullParameter(unsentChatMessage, "unsentChatMessage");

        // Every callback below uses the same pattern: read the field once, forward if a listener
        // is present, otherwise the event is lost.
        UploadListener listener = this.uploadListener;
        if (listener != null) {
            listener.onSending(unsentChatMessage);
        }
    }

    @Override
    public void onSendFailed(@NotNull UnsentChatMessage unsentMessage) {
        Intrinsics.checkNotNullParameter(unsentMessage, "unsentMessage");

        UploadListener listener = this.uploadListener;
        if (listener != null) {
            listener.onSendFailed(unsentMessage);
        }
    }

    @Override
    public void onMessageRemoved(@NotNull UnsentChatMessage unsentMessage) {
        Intrinsics.checkNotNullParameter(unsentMessage, "unsentMessage");

        UploadListener listener = this.uploadListener;
        if (listener != null) {
            listener.onMessageRemoved(unsentMessage);
        }
    }

    @Override
    public void showUnsentMessages(@NotNull List<UnsentChatMessage> unsentChatMessages) {
        Intrinsics.checkNotNullParameter(unsentChatMessages, "unsentChatMessages");

        UploadListener listener = this.uploadListener;
        if (listener != null) {
            listener.showUnsentMessages(unsentChatMessages);
        }
    }

    @Override
    public void onFileUploaded(@NotNull UnsentChatMessage unsentMessage, @NotNull String filePath) {
        Intrinsics.checkNotNullParameter(unsentMessage, "unsentMessage");
        Intrinsics.checkNotNullParameter(filePath, "filePath");

        UploadListener listener = this.uploadListener;
        if (listener != null) {
            listener.onFileUploaded(unsentMessage, filePath);
        }
    }

    @Override
    public void onFileProgress(@NotNull UnsentChatMessage unsentMessage, @NotNull String filePath, float progress) {
        Intrinsics.checkNotNullParameter(unsentMessage, "unsentMessage");
        Intrinsics.checkNotNullParameter(filePath, "filePath");

        UploadListener listener = this.uploadListener;
        if (listener != null) {
            listener.onFileProgress(unsentMessage, filePath, progress);
        }
    }

    @Override
    public void onMessageReplied(@NotNull UnsentChatMessage unsentMessage, @NotNull ChatMessage chatMessage) {
        Intrinsics.checkNotNullParameter(unsentMessage, "unsentMessage");
        Intrinsics.checkNotNullParameter(chatMessage, "chatMessage");

        UploadListener listener = this.uploadListener;
        if (listener != null) {
            listener.onMessageReplied(unsentMessage, chatMessage);
        }
    }

    @Override
    public void onQueueEmpty() {
        UploadListener listener = this.uploadListener;
        if (listener != null) {
            listener.onQueueEmpty();
        }
    }

    @Override
    public void onLoadingFinished() {
        UploadListener listener = this.uploadListener;
        if (listener != null) {
            listener.onLoadingFinished();
        }
    }

    public final void deleteMessage(@NotNull UnsentChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        
        // Deletion and resend are passed to the presenter unchanged. Their outcome comes back
        // later through the callbacks above.
        getPresenter().deleteMessage(message);
    }

    public final void resendMessage(@NotNull UnsentChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");

        getPresenter().resendMessage(message);
    }

    /**
     * files may be null or empty. The presenter then sends the text alone, after trimming it.
     */
    public final void sendText(@NotNull String text, @Nullable List<? extends File> files) {
        Intrinsics.checkNotNullParameter(text, "text");

        getPresenter().sendMessage(text, files);
    }

    public final void attachUploadListener(@NotNull UploadListener messageUploadListener) {
        Intrinsics.checkNotNullParameter(messageUploadListener, "messageUploadListener");

        // Only the first listener is kept. A second call is ignored while one is attached, so
        // replacing a listener requires detach, whose clearListener resets the field to null.
        if (this.uploadListener == null) {
            this.uploadListener = messageUploadListener;
        }
    }
}
