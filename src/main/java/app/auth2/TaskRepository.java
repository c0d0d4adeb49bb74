/*
 * Wraps the task endpoints of ApiService: creating a task, listing tasks, and posting files to a
 * task as a message. Each method builds its request, calls the API once and returns the resulting
 * Single. Where needed it maps the raw WebResponse to a domain value. No state is kept between
 * calls.
 */
package app.auth2;

import app.attachments2.FileTypeHelper;
import app.auth.ApiService;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.PickedFile;
import org.evrania.android.data.model.tasksandfiles.CreateMessageResponse;
import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.data.model.tasksandfiles.TopicMessageIdInfoClientData;
import org.evrania.android.data.remote.dataresponses.WebResponse;
import org.evrania.android.data.remote.requestparams.CreateTaskRequestParams;
import org.evrania.android.data.remote.requestparams.TasksQueryBuilder;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Single;

public final class TaskRepository {
    private final ApiService apiService;
    private final FileTypeHelper filesTypeHelper;

    public TaskRepository(ApiService apiService, FileTypeHelper fileTypeHelper) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(fileTypeHelper, "filesTypeHelper");
        this.apiService = apiService;
        this.filesTypeHelper = fileTypeHelper;
    }

    public final Single<Task> createTask(String title, String description) {
        // Only the title is checked for null; a null description goes into the request as is.
        Intrinsics.checkNotNullParameter(title, "title");
        // No specialist type is chosen here.
        Single<WebResponse<Task>> response = this.apiService.createTask(new CreateTaskRequestParams(title, description, null));
        final CreatedTaskMapper createdTaskMapper = CreatedTaskMapper.INSTANCE;
        // RxJava doesn't let map return null, so a response without data ends this Single with an
        // error instead of a Task.
        Single<Task> task = response.map(it -> createdTaskMapper.invoke(it));
        Intrinsics.checkNotNullExpressionValue(task, "map(...)");
        return task;
    }

    public final Single<WebResponse<List<Task>>> getTasks(Date date, String sinceId) {
        // Both filters are optional. With date and sinceId both null the query carries neither,
        // and each non-null value adds its own filter.
        TasksQueryBuilder tasksQueryBuilder = new TasksQueryBuilder();
        if (date != null) {
            tasksQueryBuilder.sinceDate(date);
        }
        if (sinceId != null) {
            tasksQueryBuilder.sinceId(sinceId);
        }
        return this.apiService.getTasks(tasksQueryBuilder.build());
    }

    public final Single<TopicMessageIdInfoClientData> uploadFiles(String taskId, List<PickedFile> files) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(files, "files");
        // Files become form parts first. The list returned here must accept add, because the
        // message part is appended to it below.
        List createFormParts = this.filesTypeHelper.createFormParts(files);
        Headers.Builder headersBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value skip OkHttp's ASCII check; the part is named
        // Message.
        headersBuilder.addUnsafeNonAscii("Content-Disposition", "form-data; name=\"Message\"");
        // The message part carries a fixed text. With no charset in the media type, OkHttp encodes
        // it as UTF-8.
        createFormParts.add(MultipartBody.Part.create(headersBuilder.build(), RequestBody.create(MediaType.parse("text/plain"), "Загруженные файлы")));
        Single<WebResponse<CreateMessageResponse>> response = this.apiService.sendMessage(taskId, createFormParts);
        final MessageIdInfoMapper messageIdInfoMapper = new MessageIdInfoMapper(taskId);
        Single<TopicMessageIdInfoClientData> info = response.map(it -> messageIdInfoMapper.invoke(it));
        Intrinsics.checkNotNullExpressionValue(info, "map(...)");
        return info;
    }
}
