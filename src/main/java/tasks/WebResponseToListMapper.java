/*
 * Maps one WebResponse page into the task list for TaskListPresenter's pager. Along the way it
 * stores the response's next-page cursor in the presenter's shared TaskListState.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.evrania.android.data.remote.dataresponses.WebResponse;

final class WebResponseToListMapper extends kotlin.jvm.internal.Lambda implements Function1 {
    final TaskListPresenter presenter;

    WebResponseToListMapper(TaskListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final List extractData(WebResponse response) {
        List data;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        // The cursor is stored before returning so the next fetchNextPage asks for the following
        // page; a null cursor makes that request carry no since values.
        TaskListPresenter.getTaskPresenterMemoryHelper(this.presenter).setNextPageInfo(response.getNextPageInfo());
        List it = (List) response.getData();
        // Missing data becomes an empty list, so the page handler never receives null.
        if (it == null) {
            data = new ArrayList<>();
        } else {
            data = it;
        }
        return data;
    }

    @Override
    public Object invoke(Object it) {
        return extractData((WebResponse) it);
    }
}
