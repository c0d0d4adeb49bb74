/*
 * Stateless mapper, shared as the single INSTANCE, that TaskRepository.createTask uses to unwrap
 * the Task from the server's WebResponse. It returns getData() as is, including null.
 */
package app.auth2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.data.remote.dataresponses.WebResponse;

final class CreatedTaskMapper extends Lambda<Task> implements Function1<WebResponse<Task>, Task> {
    public static final CreatedTaskMapper INSTANCE = new CreatedTaskMapper();

    CreatedTaskMapper() {
        super(1);
    }

    @Override
    public final Task invoke(WebResponse<Task> webResponse) {
        Intrinsics.checkNotNullParameter(webResponse, "it");
        return webResponse.getData();
    }
}
