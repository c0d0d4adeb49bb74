/*
 * Opens the more tab, taps its first row and waits until CompanyKey is on top with one requisite
 * value shown. It then checks that the full company name and a person's name appear as well.
 */
package company

import app.resources.StringIds
import org.evrania.android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class CompanyTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    @Test
    fun requisitesEntryShowsTheCompanysRequisites() {
        app.signInToTabs().openTab(StringIds.moreTabTitle)
        val list = app.view<androidx.recyclerview.widget.RecyclerView>(R.id.tabRecyclerView)
        app.clickRow(list, 0)
        app.waitUntil { app.top() is CompanyKey && app.showsView("7701000001") }
        assertTrue(app.showsView("Общество с ограниченной ответственностью «Ромашка»"))
        assertTrue(app.showsView("Иванов Иван Иванович"))
    }
}
