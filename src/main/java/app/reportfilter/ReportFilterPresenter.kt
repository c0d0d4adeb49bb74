/*
 * Supplies each filter row's title from ReportPeriodFormatter and routes reset back to the
 * attached view, whose reset selects ALL.
 */
package app.reportfilter

import app.attachments2.ReportPeriodFormatter
import app.mvp.BasePresenter
import org.evrania.android.data.model.ReportFilterStatus

/** Names the report filters and resets the choice. */
class ReportFilterPresenter(
    private val reportPeriodFormatter: ReportPeriodFormatter
) : BasePresenter<ReportFilterView>() {

    fun getFilterTitle(status: ReportFilterStatus): String = reportPeriodFormatter.getFilterTitle(status)

    fun reset() = view.reset()

    /**
     * Nothing to release.
     */
    override fun onDetach() = Unit
}
