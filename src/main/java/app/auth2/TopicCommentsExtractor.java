package app.auth2;

import be.CollectionsKt;

import java.util.List;

import me.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.tasksandfiles.TopicComment;
import org.evrania.android.data.remote.dataresponses.WebResponse;

final class TopicCommentsExtractor extends Lambda implements Function1<WebResponse<List<TopicComment>>, List<TopicComment>> {
    public static final TopicCommentsExtractor INSTANCE = new TopicCommentsExtractor();

    TopicCommentsExtractor() {
        super(1);
    }

    @Override
    public final List<TopicComment> invoke(WebResponse<List<TopicComment>> webResponse) {
        Intrinsics.checkNotNullParameter(webResponse, "it");
        List<TopicComment> data = webResponse.getData();
        // Only null data is replaced, via CollectionsKt.m(). A non-null list, even an empty one,
        // is returned as is.
        return data == null ? CollectionsKt.m() : data;
    }
}
