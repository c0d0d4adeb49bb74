/*
 * Turns the server's reply to a sent message into a TopicCommentViewObject that can be shown at
 * once. It combines the reply data with the task and message text captured at construction.
 * TopicRepository.sendMessage creates one mapper per send and applies it in Single.map, so invoke
 * runs once per successful response. The message id and documents come from the response; the task
 * id, trimmed text and a local timestamp come from this side.
 */
package app.auth2;

import app.attachments.TopicCommentViewObject;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.tasksandfiles.AttachedDocument;
import org.evrania.android.data.model.tasksandfiles.CreateMessageDocument;
import org.evrania.android.data.model.tasksandfiles.CreateMessageResponse;
import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.data.remote.dataresponses.WebResponse;

import kotlin.text.StringsKt;

final class CommentMessageMapper extends Lambda<TopicCommentViewObject> implements Function1<WebResponse<CreateMessageResponse>, TopicCommentViewObject> {
    final String $message;
    final Task $task;

    CommentMessageMapper(Task task, String message) {
        super(1);
        this.$task = task;
        this.$message = message;
    }

    @Override
    public final TopicCommentViewObject invoke(WebResponse<CreateMessageResponse> webResponse) {
        Intrinsics.checkNotNullParameter(webResponse, "it");
        CreateMessageResponse data = webResponse.getData();
        // The numeric message id becomes decimal text, so 1057 becomes "1057".
        String messageId = String.valueOf(data == null ? null : Long.valueOf(data.getMessageId()));
        String id = this.$task.getId();
        String text = this.$message;
        if (text != null) {
            // Only the copy shown locally is trimmed, so "  hi " becomes "hi"; the request body
            // built in sendMessage carries the message unchanged.
            text = StringsKt.trim((CharSequence) text).toString();
        }
        // The time is taken on this device when the reply arrives, not from the server.
        Date date = new Date();
        CreateMessageResponse responseData = webResponse.getData();
        List<CreateMessageDocument> documents;
        Collection<AttachedDocument> attachedDocuments;
        if (responseData != null && (documents = responseData.getDocuments()) != null) {
            // Each returned document becomes an AttachedDocument holding its name and its id as a
            // string. Missing data or documents go through CollectionsKt.emptyList() instead.
            attachedDocuments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
            for (CreateMessageDocument document : documents) {
                attachedDocuments.add(new AttachedDocument(document.getName(), String.valueOf(document.getId())));
            }
        } else {
            attachedDocuments = CollectionsKt.emptyList();
        }
        // Author is null for the sender's own message. The documents are copied into a new
        // ArrayList; nothing is unsent or uploading.
        return new TopicCommentViewObject(messageId, id, text, null, date, new ArrayList(attachedDocuments), new ArrayList<>(), new HashMap<>());
    }
}
