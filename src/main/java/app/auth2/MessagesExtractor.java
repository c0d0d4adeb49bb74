/*
 * Stateless shared mapper that TopicRepository.fetchMessages applies to unwrap the topic comment
 * list from the server's WebResponse, so subscribers receive a list rather than null data.
 */
package app.auth2;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.tasksandfiles.TopicComment;
import org.evrania.android.data.remote.dataresponses.WebResponse;

final class MessagesExtractor extends Lambda<List<TopicComment>> implements Function1<WebResponse<List<TopicComment>>, List<TopicComment>> {
    public static final MessagesExtractor INSTANCE = new MessagesExtractor();

    MessagesExtractor() {
        super(1);
    }

    @Override
    public final List<TopicComment> invoke(WebResponse<List<TopicComment>> webResponse) {
        // A null response throws here; only the data inside it may be null.
        Intrinsics.checkNotNullParameter(webResponse, "it");
        List<TopicComment> data = webResponse.getData();
        // Same rule as TopicCommentsExtractor: only null data goes through CollectionsKt.emptyList(). Any
        // other list passes through unchanged.
        return data == null ? CollectionsKt.emptyList() : data;
    }
}
