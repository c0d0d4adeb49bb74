/*
 * Turns a list of reports into an Observable that emits each report in list order, as a
 * one-argument function held in one shared INSTANCE. ReportPresenter uses it in a flatMap to split
 * a fetched list into single reports.
 */
package app.report;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.Report;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

@SuppressWarnings(value="unused")
final class ListToObservable
        extends Lambda
        implements Function1 {
    public static final ListToObservable INSTANCE = new ListToObservable();

    ListToObservable() {
        super(1);
    }

    public final ObservableSource toObservable(List<Report> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // An empty list gives an Observable that completes without emitting anything.
        return Observable.fromIterable(it);
    }

    @Override
    public Object invoke(Object o) {
        return toObservable((List<Report>) o);
    }
}
