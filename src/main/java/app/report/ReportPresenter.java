/*
 * Loads reports for a chosen filter status and hands them to a ReportView as display rows. It
 * reads the local cache first and falls back to the network when that read fails. applyFilter
 * resets the view and starts loadFromCache. A cache error is logged and then calls
 * loadFromNetwork, while refresh and refreshFromNetwork clear the cache and go straight to the
 * network. A network result is saved to the cache with its page size and then takes the same
 * applyReports path as cached data: filter by date, set filtered or all mode, show content,
 * publish rows. Each source keeps its own Disposable, so a new load cancels the previous one of
 * that kind, and onDetach cancels both.
 */
package app.report;

import app.attachments2.ReportCache;
import app.attachments2.ReportPeriodFormatter;
import app.auth2.CompanyRepository;
import logging.Logger;
import app.mvp.BasePresenter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.Report;
import org.evrania.android.data.model.ReportFilterStatus;
import org.evrania.android.presentation.utils.RxExtensionsKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;

public final class ReportPresenter
        extends BasePresenter<ReportView> {

    private final CompanyRepository companyProvider;

    private final ReportPeriodFormatter reportResourcesHelper;
    private final ReportCache reportCacheHelper;

    /**
     * Current network subscription; each loadFromNetwork disposes it and replaces it.
     */
    private Disposable remoteDisposable;
    /**
     * Current cache subscription, handled the same way as remoteDisposable.
     */
    private Disposable cacheDisposable;

    public ReportPresenter(CompanyRepository companyProvider,
                           ReportPeriodFormatter reportResourcesHelper,
                           ReportCache reportCacheHelper) {
        Intrinsics.checkNotNullParameter(companyProvider, "companyProvider");
        Intrinsics.checkNotNullParameter(reportResourcesHelper, "reportResourcesHelper");
        Intrinsics.checkNotNullParameter(reportCacheHelper, "reportCacheHelper");
        this.companyProvider = companyProvider;
        this.reportResourcesHelper = reportResourcesHelper;
        this.reportCacheHelper = reportCacheHelper;
    }

    /**
     * Maps each report to a ReportItem in input order. The period text comes from formatPeriod,
     * the title becomes "" when null, and the status color goes into the count field.
     */
    private final void publishItems(List<Report> list) {
        List items = new ArrayList<ReportItem>();
        for (Report report : list) {
            String title = report.getTitle();
            items.add(new ReportItem(this.reportResourcesHelper.formatPeriod(report), title == null ? "" : title, this.reportResourcesHelper.getStatusColor(report)));
        }
        ((ReportView) getView()).showReports((List<ReportItem>) items);
    }

    /**
     * Keeps reports by their dates against one "now" captured on entry, so every report in a call
     * is compared with the same instant. ALL and COMPLETED return the input list itself. ACTUAL
     * needs both dates, with start before now and end after now. EXPIRED needs an end before now,
     * and FUTURE needs a start after now. A report missing the date a case needs is dropped.
     * Example: with now at noon, a report running 09:00 to 18:00 is ACTUAL, and one that ended at
     * 11:00 is EXPIRED.
     */
    private final List<Report> filterByStatus(List<Report> list, ReportFilterStatus reportFilterStatus) {
        List filtered;
        Date now = new Date();
        switch (reportFilterStatus) {
            case ALL:
            case COMPLETED:
                filtered = list;
                break;
            case ACTUAL:

                filtered = new ArrayList();
                for (Object element : (Iterable) list) {
                    Report it = (Report) element;
                    if (it.getStartDate() != null && it.getEndDate() != null
                            && it.getStartDate().before(now) && it.getEndDate().after(now)) {
                        filtered.add(element);
                    }
                }
                break;
            case EXPIRED:
                filtered = new ArrayList();
                for (Object element : (Iterable) list) {
                    Report it = (Report) element;
                    if (it.getEndDate() != null && it.getEndDate().before(now)) {
                        filtered.add(element);
                    }
                }
                break;
            case FUTURE:
                filtered = new ArrayList();
                for (Object element : (Iterable) list) {
                    Report it = (Report) element;
                    if (it.getStartDate() != null && it.getStartDate().after(now)) {
                        filtered.add(element);
                    }
                }
            break;
            default:
                // Reached only if ReportFilterStatus has a constant that none of the cases above
                // handles.
                throw new NoWhenBranchMatchedException();
        }
        return filtered;
    }

    /**
     * Shows loading, cancels any earlier network request and fetches page 0 with the filter's page
     * size. Each response's data, or an empty list when it is null, is split into single reports
     * and collected back into one list. That list is cached and then applied. Any error is logged
     * and shown on the view.
     */
    private final void loadFromNetwork(ReportFilterStatus filterStatus) {
        ((ReportView) getView()).showLoading();
        // Computed once and captured, so the request and saveReports use the same size.
        final int pageSize = pageSizeFor(filterStatus);
        Disposable disposable = this.remoteDisposable;
        // Disposing first keeps a slower earlier request from delivering its results after this
        // one starts.
        if (disposable != null) {
                disposable.dispose();
        }
        Observable observableFetchReportsPaged = RxExtensionsKt.composeMaybe(this.companyProvider.fetchReportsPaged(0, pageSize));
        // ResponseDataMapper turns a null data list into an empty one, so toList emits an empty
        // list instead of failing.
        Single single =
                observableFetchReportsPaged
                        .map(response -> ResponseDataMapper.INSTANCE.invoke(response))
                        .flatMap(reports -> (ObservableSource) ListToObservable.INSTANCE.invoke(reports))
                .toList();
        final class SaveAndApplyReports extends Lambda<Unit> implements Function1<List<Report>, Unit> {
            SaveAndApplyReports() {
                super(1);
            }
            @Override
            public Unit invoke(List<Report> list) {
                ReportCache reportCacheHelper = ReportPresenter.this.reportCacheHelper;
                Intrinsics.checkNotNull(list);
                // The cache is written before filtering, so it holds the whole unfiltered list.
                reportCacheHelper.saveReports(list, pageSize);
                ReportPresenter.this.applyReports(list, filterStatus);
                return Unit.INSTANCE;
            }
        }
        SaveAndApplyReports function = new SaveAndApplyReports();
        this.remoteDisposable = single
                .subscribe
                        (
                                item -> {
                                    function.invoke((List<Report>) item);
                                },
                                error -> {
                                    Throwable throwable = (Throwable) error;
                                    Logger.error(throwable);
                                    ((ReportView) ReportPresenter.this.getView()).showError(throwable);
                                });
    }

    /**
     * Shows loading, cancels any earlier cache read and reads cached reports for the filter's page
     * size. A successful read is applied with the filter. Any error, including the read itself
     * throwing, is logged and falls back to loadFromNetwork with the same filter.
     */
    private final void loadFromCache(ReportFilterStatus filterStatus) {
        ((ReportView) getView()).showLoading();
        final int pageSize = pageSizeFor(filterStatus);
        Disposable disposable = this.cacheDisposable;
        if (disposable != null) {
                disposable.dispose();
        }
        Observable observableFromCache =
                Observable.fromCallable
                        (
                                () -> {
                                        // Deferred until subscription, so a read that throws
                                        // becomes an error signal handled below instead of an
                                        // exception at this call.
                                        return reportCacheHelper.loadReports
                                                (
                                                        pageSize
                                                );
                                }
                        );
        Intrinsics.checkNotNullExpressionValue(observableFromCache, "fromCallable(...)");

        final class ApplyCachedReports extends Lambda<Unit> implements Function1<ArrayList<Report>, Unit> {
            ApplyCachedReports() {
                super(1);
            }

            @Override
            public Unit invoke(ArrayList<Report> reports) {

                ReportPresenter.this.applyReports(reports, filterStatus);
                return Unit.INSTANCE;
            }
        }
        ApplyCachedReports function = new ApplyCachedReports();
        Disposable disposable2 =
                RxExtensionsKt.composeMaybe(observableFromCache)
                        .subscribe
                                (
                                        item -> {
                                            function.invoke((ArrayList<Report>) item);
                                        },
                                        throwable -> {
                                            Logger.error((Throwable) throwable);
                                            // The network fallback then saves its result to the
                                            // cache through the usual network path.
                                            loadFromNetwork(filterStatus);
                                        }
                                );
        this.cacheDisposable = disposable2;
    }

    /**
     * Filters the list, sets the view to filtered mode unless the filter is ALL, shows the content
     * and then sends the rows. showContent runs even when the filtered list is empty.
     */
    private final void applyReports(List<Report> list, ReportFilterStatus reportFilterStatus) {
        List filteredReports = filterByStatus(list, reportFilterStatus);
        if (reportFilterStatus != ReportFilterStatus.ALL) {
            ((ReportView) getView()).showFilteredReports();
        } else {
            ((ReportView) getView()).showAllReports();
        }
        ((ReportView) getView()).showContent();
        publishItems(filteredReports);
    }

    private final int pageSizeFor(ReportFilterStatus filterStatus) {
        // COMPLETED requests 100 reports and every other filter requests 1. The same value goes to
        // the fetch, to saveReports and to loadReports for that filter.
        return filterStatus == ReportFilterStatus.COMPLETED ? 100 : 1;
    }

    public final void clearCache() {
        this.reportCacheHelper.clearCache();
    }

    public final void showAll() {
        applyFilter(ReportFilterStatus.ALL);
    }

    /**
     * Sets the view for the new filter and hides the filter button, message and content before
     * loading; applyReports shows the content again once data arrives.
     */
    public final void applyFilter(ReportFilterStatus filterStatus) {
        Intrinsics.checkNotNullParameter(filterStatus, "filterStatus");
        ((ReportView) getView()).showFilterStatus(filterStatus);
        ((ReportView) getView()).hideFilterButton();
        ((ReportView) getView()).hideMessage();
        ((ReportView) getView()).hideContent();
        loadFromCache(filterStatus);
    }

    /**
     * Only moves the view to its retry state; no load starts here.
     */
    public final void retry() {
        ((ReportView) getView()).showRetry();
    }

    public final void filterNetworkReports(ReportFilterStatus reportFilterStatus) {
        Intrinsics.checkNotNullParameter(reportFilterStatus, "filterStatus");
        loadFromNetwork(reportFilterStatus);
    }

    /**
     * Unlike refreshFromNetwork, this also puts the view in its refreshing state and hides the
     * message before it clears the cache and loads from the network.
     */
    public final void refresh(ReportFilterStatus reportFilterStatus) {
        Intrinsics.checkNotNullParameter(reportFilterStatus, "filterStatus");
        ((ReportView) getView()).showRefreshing();
        ((ReportView) getView()).hideMessage();
        this.reportCacheHelper.clearCache();
        loadFromNetwork(reportFilterStatus);
    }

    public final void refreshFromNetwork(ReportFilterStatus reportFilterStatus) {
        Intrinsics.checkNotNullParameter(reportFilterStatus, "filterStatus");
        this.reportCacheHelper.clearCache();
        loadFromNetwork(reportFilterStatus);
    }

    /**
     * Disposes both pending loads so neither subscription delivers results after detach.
     */
    @Override
    protected void onDetach() {
        Disposable disposable = this.remoteDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = this.cacheDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
    }
}
