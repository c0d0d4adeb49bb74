package tasks;

import java.util.ArrayList;
import java.util.List;

import me.l_2;

import org.evrania.android.data.remote.dataresponses.WebResponse;

final class WebResponseToListMapper extends ne.o_2 implements l_2 {
    final TaskListPresenter presenter;

    WebResponseToListMapper(TaskListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    /**
     * Stores the response's next-page cursor before returning the data, so the next request
     * continues from it. Null data becomes an empty list, so page handlers never receive null.
     */
    public final List extractData(WebResponse response) {
        List data;
        ne.n_2.f(response, "response");
        TaskListPresenter.getTaskPresenterMemoryHelper(this.presenter).setNextPageInfo(response.getNextPageInfo());
        List it = (List) response.getData();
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
