/*
 * Opens the More tab for a paid company and checks that the tariff name and a line ending in a
 * date are shown. It then taps the support row and checks that a chooser wrapping a mailto intent
 * for the support address was started.
 */
package app.moretab

import android.content.Intent
import app.resources.StringIds
import org.evrania.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    @Test
    fun paidCompanyShowsItsTariffAndTheSupportEntryAsksForAMailApp() {
        app.signInToTabs().openTab(StringIds.moreTabTitle)
        app.waitUntil { app.showsView("Стандарт") }
        assertTrue(app.showsView(app.string(R.string.tariff_title)))
        // Matches any text that ends with a space and a date of one or two day digits, two month
        // digits and four year digits, separated by dots.
        assertTrue(app.viewTexts().any { it.matches(Regex(".+ \\d{1,2}\\.\\d{2}\\.\\d{4}")) })

        val list = app.view<androidx.recyclerview.widget.RecyclerView>(R.id.tabRecyclerView)
        // Row 1 of the tab's list is the support entry.
        app.clickRow(list, 1)
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_PICK_ACTIVITY, chooser.action)
        // The chooser carries the real mail intent in EXTRA_INTENT, and its data must be the
        // support address as a mailto URI.
        assertEquals("mailto:" + app.string(R.string.support_email),
            (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.dataString)
    }
}
