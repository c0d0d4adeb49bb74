/*
 * Sits between the chat view and a MessageSendingSession. sendMessage checks the attachments' MIME
 * types to decide whether the files must pass through the image compressor first, and every path
 * ends in sendNewMessage on the session. attachSession registers an inner listener that relays
 * each session event to the attached view, so a view must be attached before attachSession and
 * kept until detachSession. Delete and resend requests reach the session unchanged.
 */
package app.chat4;

import kotlin.Unit;

import app.attachments2.FileTypeHelper;
import app.attachments2.ImageCompressor;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.evrania.android.data.model.chat.ChatMessage;
import org.evrania.android.data.model.chat.UnsentChatMessage;

import kotlin.text.StringsKt;

public final class ChatPresenter2 extends BasePresenter {

    /**
     * Receives every send, delete and resend. Its events flow back through ViewForwardingListener.
     */
    @NotNull
    private final MessageSendingSession messageSendingSession;

    @NotNull
    private final ImageCompressor imageCompressorDelegate;

    @NotNull
    private final FileTypeHelper filesTypeHelper;

    /**
     * Disposed in onDetach when it is non-null.
     */
    @Nullable
    private Disposable disposable;

    public ChatPresenter2(@NotNull MessageSendingSession messageSendingSession, @NotNull ImageCompressor imageCompressorDelegate, @NotNull FileTypeHelper filesTypeHelper) {
        Intrinsics.checkNotNullParameter(messageSendingSession, "messageSendingSession");
        Intrinsics.checkNotNullParameter(imageCompressorDelegate, "imageCompressorDelegate");
        Intrinsics.checkNotNullParameter(filesTypeHelper, "filesTypeHelper");

        this.messageSendingSession = messageSendingSession;
        this.imageCompressorDelegate = imageCompressorDelegate;
        this.filesTypeHelper = filesTypeHelper;
    }

    @Override
    protected void onDetach() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Removes the session's listener, so further session events no longer reach getView.
     */
    public final void detachSession() {
        this.messageSendingSession.detachListener();
    }

    public final void attachSession() {
        MessageSendingSession attachedSession = this.messageSendingSession;
        // Creates a fresh forwarding listener on each call; the session keeps only the latest one.
        // Each call also starts a new fetch of stored unsent messages inside the session.
        attachedSession.attachListener(new ViewForwardingListener());
    }

    public final void deleteMessage(@NotNull UnsentChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");

        this.messageSendingSession.deleteMessage(message);
    }

    public final void resendMessage(@NotNull UnsentChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");

        this.messageSendingSession.resendMessage(message);
    }

    public final void sendMessage(@NotNull final String text, @Nullable final List<? extends File> files) {
        Intrinsics.checkNotNullParameter(text, "text");

        // A null list and an empty list are treated alike, as a text-only send.
        boolean emptyFiles = files == null || files.isEmpty();

        if (emptyFiles) {
            // Only this path trims the text. With attachments the text is passed untouched, so "
            // hi " sent with one file stays " hi ".
            String trimmedText = StringsKt.trim(text).toString();
            this.messageSendingSession.sendNewMessage(trimmedText, files);
        } else {
            List<? extends File> availableFiles = files;

            // Images among the attachments are compressed before sending
            boolean needsCompression = false;
            // In this branch files is a non-empty List, so the condition holds and the scan always
            // runs.
            if (!(availableFiles instanceof Collection) || !availableFiles.isEmpty()) {
                int count = 0;
                for (File file : (Iterable<File>) availableFiles) {
                    String mimeType = this.filesTypeHelper.getMimeTypeFromFile(file);

                    // The match is case-insensitive and checks for the substring, so image/png and
                    // IMAGE/JPEG both count, while application/pdf does not.
                    boolean containsImage = StringsKt.contains(mimeType, "image", true);
                    if (containsImage) {
                        count++;
                        // Guards the int counter: once it wraps past Integer.MAX_VALUE it turns
                        // negative, and this throws instead of letting the wrapped value pass as
                        // zero images.
                        if (count < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
                // One image is enough. For [photo.jpg, notes.pdf] count is 1, and the whole list,
                // the pdf included, goes to the compressor.
                boolean hasImage = count > 0;
                needsCompression = hasImage;
            }

            if (needsCompression) {
                sendWithCompression(text, files);
            } else {
                sendWithoutCompression(text, files);
            }
        }
    }

    private void sendWithoutCompression(@NotNull String text, @Nullable List<? extends File> files) {
        this.messageSendingSession.sendNewMessage(text, files);
    }

    /**
     * The view gets onLoadingFinished as soon as compression starts. It gets onQueueEmpty from the
     * handler once the compressed files come back, just before sending.
     */
    private void sendWithCompression(final String text, final List<? extends File> files) {
        ((ChatView) getView()).onLoadingFinished();

        List<? extends File> availableFiles = files;

        ImageCompressor imageCompressorDelegate = this.imageCompressorDelegate;
        // The compressor receives a new mutable copy of the list, not the caller's list itself.
        List items = CollectionsKt.toMutableList((Collection) availableFiles);

        // Runs with the list the compressor returns, tells the view, then sends the original
        // untrimmed text with those files. The invoke overload adapts the generic Function1 call
        // to handle and returns Unit.
        final class CompressedFilesHandler extends Lambda implements Function1 {
            CompressedFilesHandler() {
                super(1);
            }

            public final void handle(List<? extends File> updatedFiles) {
                Intrinsics.checkNotNullParameter(updatedFiles, "it");
                ChatView chatView = (ChatView) ChatPresenter2.this.getView();
                chatView.onQueueEmpty();

                messageSendingSession.sendNewMessage(text, updatedFiles);
            }

            @Override
            public Object invoke(Object p1) {
                handle((List<? extends File>) p1);
                return Unit.INSTANCE;
            }
        }
        // The same instance serves the success path and the error path, so both end in exactly one
        // sendNewMessage.
        Function1 function1 = new CompressedFilesHandler();

        // Should compression fail, the message still goes, with its files as they were picked.
        subscribeSingle(imageCompressorDelegate.compressAsync(items), function1, error -> {
            // The error is only logged, never rethrown.
            ErrorLogger.INSTANCE.invoke(error);
            return function1.invoke(files);
        });
    }

    /**
     * Relays each session event to the current view with the same arguments, one view call per
     * event, with no filtering or reordering.
     */
    private final class ViewForwardingListener implements MessageSendingSession.SendingListener {
        @Override
        public void showUnsentMessages(@NotNull List<UnsentChatMessage> unsentChatMessages) {
            Intrinsics.checkNotNullParameter(unsentChatMessages, "unsentChatMessages");

            ((ChatView) ChatPresenter2.this.getView()).showUnsentMessages(unsentChatMessages);
        }

        @Override
        public void onMessageRemoved(@NotNull UnsentChatMessage unsentMessage) {
            Intrinsics.checkNotNullParameter(unsentMessage, "unsentMessage");

            ((ChatView) ChatPresenter2.this.getView()).onMessageRemoved(unsentMessage);
        }

        @Override
        public void onMessageReplied(@NotNull UnsentChatMessage unsentMessage, @NotNull ChatMessage chatMessage) {
            Intrinsics.checkNotNullParameter(unsentMessage, "unsentMessage");
            Intrinsics.checkNotNullParameter(chatMessage, "chatMessage");

            ((ChatView) ChatPresenter2.this.getView()).onMessageReplied(unsentMessage, chatMessage);
        }

        @Override
        public void onSendFailed(@NotNull UnsentChatMessage unsentMessage) {
            Intrinsics.checkNotNullParameter(unsentMessage, "unsentMessage");

            ((ChatView) ChatPresenter2.this.getView()).onSendFailed(unsentMessage);
        }

        @Override
        public void onFileProgress(@NotNull UnsentChatMessage unsentMessage, @NotNull String filePath, float progress) {
            Intrinsics.checkNotNullParameter(unsentMessage, "unsentMessage");
            Intrinsics.checkNotNullParameter(filePath, "filePath");

            ((ChatView) ChatPresenter2.this.getView()).onFileProgress(unsentMessage, filePath, progress);
        }

        @Override
        public void onSending(@NotNull UnsentChatMessage unsentChatMessage) {
            Intrinsics.checkNotNullParameter(unsentChatMessage, "unsentChatMessage");

            ((ChatView) ChatPresenter2.this.getView()).onSending(unsentChatMessage);
        }

        @Override
        public void onFileUploaded(@NotNull UnsentChatMessage unsentMessage, @NotNull String filePath) {
            Intrinsics.checkNotNullParameter(unsentMessage, "unsentMessage");
            Intrinsics.checkNotNullParameter(filePath, "filePath");

            ((ChatView) ChatPresenter2.this.getView()).onFileUploaded(unsentMessage, filePath);
        }
    }
}
