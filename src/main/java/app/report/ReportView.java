/*
 * Screen contract that ReportPresenter drives: it shows or hides the filter button, message,
 * content and refreshing state, and showReports receives the display rows.
 */
package app.report;

import app.mvp.StateView;

import java.util.List;

import org.evrania.android.data.model.ReportFilterStatus;

public interface ReportView extends StateView {
    void hideContent();

    void hideFilterButton();

    void hideMessage();

    void showAllReports();

    void showFilterStatus(ReportFilterStatus statusFilter);

    void showFilteredReports();

    void showRefreshing();

    void showReports(List<ReportItem> list);

    void showRetry();
}
