/*
 * Drives the reports tab through AppDriver under Robolectric. Every test signs in, opens the tab
 * and waits for the first three reports, then filters or refreshes and checks the adapter's row
 * count. filter works the filter sheet the way a user would: it taps the toolbar action, picks a
 * row by the enum's ordinal and confirms, so it relies on the sheet listing statuses in
 * ReportFilterStatus order. The offline test stops the backend after the first load, so its
 * filtered result can only come from data cached before that.
 */
package app.report

import app.resources.StringIds
import org.evrania.android.R
import org.evrania.android.data.model.ReportFilterStatus
import org.evrania.android.databinding.DialogFilterBinding
import org.evrania.android.databinding.FragmentReportBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    private val app = AppDriver()
    private lateinit var reports: FragmentReportBinding

    @After
    fun stop() = app.stop()

    private fun openReports() {
        reports = FragmentReportBinding.bind(app.signInToTabs().openTab(StringIds.reportsTabTitle).requireView())
        // Three is the first load's row count; every test calls this first and measures its later
        // counts against that baseline.
        app.waitUntil { count() == 3 }
    }

    private fun count() = reports.recyclerViewReports.adapter!!.itemCount

    /** Opens the filter sheet from the toolbar, picks [status] and applies it. */
    private fun filter(status: ReportFilterStatus) {
        // The filter action may sit on any toolbar in the hierarchy, so the one where it is
        // visible is taken.
        app.views<androidx.appcompat.widget.Toolbar>().first { it.menu.findItem(R.id.action_filter)?.isVisible == true }
            .menu.performIdentifierAction(R.id.action_filter, 0)
        app.idle()
        val sheet = DialogFilterBinding.bind(
            app.activity.supportFragmentManager.findFragmentByTag("ReportFilterDialog")!!.requireView()
        )
        // The row must be scrolled in and laid out by the idle below, or
        // findViewHolderForAdapterPosition returns null and the !! fails.
        sheet.itemsList.scrollToPosition(status.ordinal)
        app.idle()
        sheet.itemsList.findViewHolderForAdapterPosition(status.ordinal)!!.itemView
            .findViewById<android.view.View>(R.id.filter_text)!!.performClick()
        sheet.positiveButton.performClick()
        app.idle()
    }

    @Test
    fun completedFilterLoadsEveryPageOfCompletedReports() {
        openReports()
        filter(ReportFilterStatus.COMPLETED)
        // Thirty-three rows means the completed filter fetched every page of completed reports,
        // not only the first.
        app.waitUntil { count() == 33 }
        // A visible action_filter_active item is how the toolbar signals that a filter is in
        // effect.
        assertTrue(app.views<androidx.appcompat.widget.Toolbar>().any { it.menu.findItem(R.id.action_filter_active)?.isVisible == true })
    }

    @Test
    fun pullToRefreshLoadsTheListAgainWithoutDuplicates() {
        openReports()
        app.pullToRefresh(reports.swipeRefreshLayoutReports)
        app.waitUntil { count() > 0 }
        // Waits past the refresh so that a second delivery of the same rows would show up as a
        // count above three.
        app.idle(500)
        assertEquals(3, count())
    }

    @Test
    fun dateFilterReadsTheCachedListWhenOffline() {
        openReports()
        app.backend.stop()
        filter(ReportFilterStatus.EXPIRED)
        app.waitUntil { count() > 0 }
        // The incomplete reports of the stand-in end on the last day of the 2nd, 3rd and 4th quarter of 2026.
        val ends = listOf("2026-06-30", "2026-09-30", "2026-12-31").map { java.time.LocalDate.parse(it) }
        // The expected count is how many of the three end days have already passed, so the
        // assertion holds whenever the test runs.
        assertEquals(ends.count { it.atStartOfDay(java.time.ZoneOffset.UTC).toInstant() < java.time.Instant.now() }, count())
        assertTrue(app.showsView("2 квартал 2026"))
    }
}
