package app.main

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.evrania.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tasks.TasksListFragment
import testing.AppDriver

/** The main screen from AppActivity: the "not available" panel while unpaid, then the tabs and their back stack. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = AppDriver().signIn()

    @After
    fun stop() = app.stop()

    @Test
    fun unpaidPanelThenTabsWithBackStack() {
        app.start()
        app.waitUntil { app.fragment() is MainFragment }
        val view = app.fragment()!!.requireView()
        val panel = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        app.waitUntil { panel.visibility == View.VISIBLE }
        assertEquals(app.string(R.string.go_to_marketplace), view.findViewById<android.widget.TextView>(R.id.secondButton)!!.text)

        app.operator("companies/1004/payment?paid=true&days=30")
        panel.isRefreshing = true
        // Pull to refresh on the panel reloads the companies.
        app.fragment()!!.let { (it as MainFragment).presenter.openCompanyPicker() }
        app.waitUntil { panel.visibility == View.GONE && view.findViewById<View>(R.id.constraintLayout)!!.visibility == View.VISIBLE }

        val main = app.fragment() as MainFragment
        assertTrue(main.childFragmentManager.fragments.any { it is TasksListFragment && it.isVisible })
        val nav = view.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        nav.selectedItemId = main.navigationItemsHelper.findByType(MainTab.TAB_CHAT).idRes
        app.idle()
        assertEquals(MainTab.TAB_CHAT, main.navigationItemsHelper.getSelectedTab())

        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertEquals(MainTab.TAB_TASKS, main.navigationItemsHelper.getSelectedTab())
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertTrue(app.activity.isFinishing)
    }
}
