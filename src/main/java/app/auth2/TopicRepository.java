/*
 * Reads and posts topic data through ApiService: a single task, its comments and messages, topic
 * info, and new messages with attached files. Comment fetches run two map steps. The first unwraps
 * the response list, and the second turns each TopicComment into a TopicCommentViewObject through
 * buildMessage, which fills defaults for missing fields. Sending builds a multipart body of file
 * parts followed by the message part, then maps the reply into a view object for the sent message.
 */
package app.auth2;

import app.attachments.TopicCommentViewObject;
import app.attachments2.FileTypeHelper;
import app.auth.ApiService;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.PickedFile;
import org.evrania.android.data.model.tasksandfiles.AttachedDocument;
import org.evrania.android.data.model.tasksandfiles.CreateMessageResponse;
import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.data.model.tasksandfiles.TopicComment;
import org.evrania.android.data.remote.dataresponses.WebResponse;
import org.evrania.android.data.remote.typeadapters.DateAdapter;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Single;

public final class TopicRepository {
    private final ApiService apiService;
    /**
     * Formats the date filter that fetchComments sends as text.
     */
    private final DateAdapter dateAdapter;
    private final FileTypeHelper filesTypeHelper;

    public TopicRepository(ApiService apiService, DateAdapter dateAdapter, FileTypeHelper fileTypeHelper) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(dateAdapter, "dateAdapter");
        Intrinsics.checkNotNullParameter(fileTypeHelper, "filesTypeHelper");
        this.apiService = apiService;
        this.dateAdapter = dateAdapter;
        this.filesTypeHelper = fileTypeHelper;
    }

    public final Single<Task> fetchTask(String topicId) {
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        Single<WebResponse<Task>> response = this.apiService.getTask(topicId);
        final TaskResponseMapper taskResponseMapper = TaskResponseMapper.INSTANCE;
        // As in TaskRepository.createTask, a response without data ends the Single with an error,
        // since RxJava map rejects null results.
        Single<Task> task = response.map(it -> taskResponseMapper.invoke(it));
        Intrinsics.checkNotNullExpressionValue(task, "map(...)");
        return task;
    }

    public final Single<List<TopicCommentViewObject>> fetchComments(String topicId, String lastCommentId, Date date) {
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        // lastCommentId and date are optional filters; the date is sent as text made by the
        // DateAdapter.
        Single<WebResponse<List<TopicComment>>> response = this.apiService.getComments(topicId, lastCommentId, this.dateAdapter.format(date));
        final TopicCommentsExtractor topicCommentsExtractor = TopicCommentsExtractor.INSTANCE;
        Single<List<TopicComment>> comments = response.map(it -> topicCommentsExtractor.invoke(it));
        // Bound to topicId, so every view object built here carries the topic it was fetched for.
        final TopicCommentsToMessages topicCommentsToMessages = new TopicCommentsToMessages(topicId);
        Single<List<TopicCommentViewObject>> messages = comments.map(it -> topicCommentsToMessages.invoke(it));
        Intrinsics.checkNotNullExpressionValue(messages, "map(...)");
        return messages;
    }

    /** Default-argument variant: mask bit 2 drops lastCommentId, bit 4 drops date. */
    public static Single fetchComments$default(TopicRepository topicRepository, String topicId, String lastCommentId, Date date, int mask, Object marker) {
        // The bits combine: mask 6 clears both filters, while topicId is never replaced.
        if ((mask & 2) != 0) {
            lastCommentId = null;
        }
        if ((mask & 4) != 0) {
            date = null;
        }
        return topicRepository.fetchComments(topicId, lastCommentId, date);
    }

    /**
     * Unlike fetchComments, this returns the raw TopicComment list without conversion and sends no
     * filters.
     */
    public final Single<List<TopicComment>> fetchMessages(String topicId) {
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        Single<WebResponse<List<TopicComment>>> response = this.apiService.getMessages(topicId);
        final MessagesExtractor messagesExtractor = MessagesExtractor.INSTANCE;
        Single<List<TopicComment>> messages = response.map(it -> messagesExtractor.invoke(it));
        Intrinsics.checkNotNullExpressionValue(messages, "map(...)");
        return messages;
    }

    public final io.reactivex.rxjava3.core.Completable getTopicInfo(String topicId) {
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        // Passed straight through; the Completable only signals success or failure.
        return this.apiService.getTopicInfo(topicId);
    }

    public final Single<TopicCommentViewObject> sendMessage(Task task, String message, List<PickedFile> files) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(message, "message");
        // File parts come first and the message part last, the same layout
        // TaskRepository.uploadFiles sends.
        List parts = new ArrayList();
        // A null or empty file list sends only the message part.
        if (files != null) {
            for (PickedFile pickedFile : files) {
                // Each part reports progress to IntConsumer, which discards it. Mask 4 leaves the
                // third argument at its default, by the same rule as fetchComments$default.
                parts.add(FileTypeHelper.createProgressFormPart$default(this.filesTypeHelper, new File(pickedFile.getFilepath()), IntConsumer.INSTANCE, null, 4, null));
            }
        }
        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.addUnsafeNonAscii("Content-Disposition", "form-data; name=\"Message\"");
        // The message goes out untrimmed; only the copy shown locally by CommentMessageMapper is
        // trimmed.
        parts.add(MultipartBody.Part.create(headersBuilder.build(), RequestBody.create(MediaType.parse("text/plain"), message)));
        Single<WebResponse<CreateMessageResponse>> response = this.apiService.sendMessage(task.getId(), parts);
        // Captures the task and text, so the reply can become a view object without another fetch.
        final CommentMessageMapper commentMessageMapper = new CommentMessageMapper(task, message);
        Single<TopicCommentViewObject> sent = response.map(it -> commentMessageMapper.invoke(it));
        Intrinsics.checkNotNullExpressionValue(sent, "map(...)");
        return sent;
    }

    /**
     * Static entry point to the private buildMessage, used by TopicCommentsToMessages.
     */
    public static final TopicCommentViewObject commentToMessage(TopicRepository topicRepository, TopicComment topicComment, String topicId) {
        return topicRepository.buildMessage(topicComment, topicId);
    }

    private final TopicCommentViewObject buildMessage(TopicComment topicComment, String topicId) {
        String text = topicComment.getText();
        // Text, date and documents get defaults when missing: null text becomes "", a null date
        // becomes the current time and null documents become an empty list. The author is passed
        // on even when null.
        if (text == null) {
            text = "";
        }
        Date dateTime = topicComment.getDateTime();
        if (dateTime == null) {
            dateTime = new Date();
        }
        ArrayList<AttachedDocument> documents = topicComment.getDocuments();
        if (documents == null) {
            documents = new ArrayList();
        }
        // No unsent attachments and no uploads in progress.
        return new TopicCommentViewObject(topicComment.getId(), topicId, text, topicComment.getAuthor(), dateTime, documents, new ArrayList<>(), new HashMap<>());
    }

    /**
     * Maps a fetched comment list to view objects, one per comment and in the same order, tagging
     * each with the topic id captured at construction.
     */
    final class TopicCommentsToMessages extends Lambda<List<TopicCommentViewObject>> implements Function1<List<TopicComment>, List<TopicCommentViewObject>> {
        final String $topicId;
        final TopicRepository repository;

        TopicCommentsToMessages(String topicId) {
            super(1);
            this.repository = TopicRepository.this;
            this.$topicId = topicId;
        }

        @Override
        public final List<TopicCommentViewObject> invoke(List<TopicComment> list) {
            Intrinsics.checkNotNullParameter(list, "topicComments");
            TopicRepository topicRepository = this.repository;
            String topicId = this.$topicId;
            // The capacity is the list's size, since a List is a Collection; the default of 10
            // applies only to other iterables.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (TopicComment topicComment : list) {
                arrayList.add(TopicRepository.commentToMessage(topicRepository, topicComment, topicId));
            }
            return arrayList;
        }
    }
}
