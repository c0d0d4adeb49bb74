/*
 * Maps the reply to a file upload into a TopicMessageIdInfoClientData. It pairs the created
 * message's id with the task id captured at construction, and TaskRepository.uploadFiles creates
 * one per call.
 */
package app.auth2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.tasksandfiles.CreateMessageResponse;
import org.evrania.android.data.model.tasksandfiles.TopicMessageIdInfoClientData;
import org.evrania.android.data.remote.dataresponses.WebResponse;

final class MessageIdInfoMapper extends Lambda<TopicMessageIdInfoClientData> implements Function1<WebResponse<CreateMessageResponse>, TopicMessageIdInfoClientData> {
    final String $taskId;

    MessageIdInfoMapper(String taskId) {
        super(1);
        this.$taskId = taskId;
    }

    @Override
    public final TopicMessageIdInfoClientData invoke(WebResponse<CreateMessageResponse> webResponse) {
        Intrinsics.checkNotNullParameter(webResponse, "it");
        CreateMessageResponse data = webResponse.getData();
        // For message id 1057 and task "t1" the result holds "1057" and "t1".
        return new TopicMessageIdInfoClientData(String.valueOf(data == null ? null : Long.valueOf(data.getMessageId())), this.$taskId);
    }
}
