/*
 * View contract for a chat screen, extending BaseView. Through it the unsent messages are shown,
 * and their sending, upload progress, failure, removal and reply are reported, along with queue
 * and loading state.
 */
package app.chat4;

import app.mvp.BaseView;

import java.util.List;

import org.evrania.android.data.model.chat.ChatMessage;
import org.evrania.android.data.model.chat.UnsentChatMessage;

public interface ChatView extends BaseView {
    void onSending(UnsentChatMessage message);

    void onFileProgress(UnsentChatMessage unsentChatMessage, String filePath, float progressPercent);

    void onSendFailed(UnsentChatMessage message);

    void onFileUploaded(UnsentChatMessage unsentChatMessage, String filePath);

    void onMessageRemoved(UnsentChatMessage message);

    void onQueueEmpty();

    void onLoadingFinished();

    void showUnsentMessages(List<UnsentChatMessage> messages);

    void onMessageReplied(UnsentChatMessage sentMessage, ChatMessage receivedMessage);

}
