/*
 * Stateless shared mapper that TopicRepository.fetchTask uses to take the Task out of a
 * WebResponse. It returns getData() unchanged, so a missing task comes back as null.
 */
package app.auth2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.data.remote.dataresponses.WebResponse;

final class TaskResponseMapper extends Lambda<Task> implements Function1<WebResponse<Task>, Task> {
    public static final TaskResponseMapper INSTANCE = new TaskResponseMapper();

    TaskResponseMapper() {
        super(1);
    }

    @Override
    public final Task invoke(WebResponse<Task> webResponse) {
        Intrinsics.checkNotNullParameter(webResponse, "it");
        return webResponse.getData();
    }
}
