/*
 * Pulls the report list out of a web response as a one-argument function held in one shared
 * INSTANCE. It returns a new empty list when the response has no data. ReportPresenter applies it
 * in map to each network response.
 */
package app.report;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.Report;
import org.evrania.android.data.remote.dataresponses.WebResponse;

@SuppressWarnings(value = "unused")
final class ResponseDataMapper
        extends Lambda
        implements Function1 {
    public static final ResponseDataMapper INSTANCE = new ResponseDataMapper();

    ResponseDataMapper() {
        super(1);
    }

    public final List<Report> map(WebResponse<List<Report>> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List<Report> list = it.getData();
        // With an empty list in place of null, the later flatMap and toList give an empty result
        // instead of failing.
        if (list == null) {
            list = new ArrayList<Report>();
        }
        return list;
    }

    @Override
    public Object invoke(Object o) {
        return map((WebResponse<List<Report>>) o);
    }
}
