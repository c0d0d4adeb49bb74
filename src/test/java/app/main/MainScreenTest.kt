/*
 * Checks the main screen for a company that starts out unpaid. The panel with the marketplace
 * button shows first. After the backend marks company 1004 paid and the companies reload, the tabs
 * replace it, and back presses walk the tab history until the activity finishes. Other tests check
 * that the company popup lets only the paid company be clicked, how TabStack orders tabs on its
 * own, and that the chat badge in the bottom navigation goes away once the chat tab is selected.
 * The app field signs in while it is built, so every test starts from the same unpaid account.
 */
package app.main

import android.view.View
import android.view.ViewGroup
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
    private val app = AppDriver().signInToTabs(paid = false)

    @After
    fun stop() = app.stop()

    @Test
    fun unpaidPanelThenTabsWithBackStack() {
        app.start()
        app.waitUntil { app.fragment() is MainFragment }
        val view = app.fragment()!!.requireView()
        val panel = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        val button = view.findViewById<android.widget.TextView>(R.id.secondButton)!!
        app.waitUntil { panel.visibility == View.VISIBLE && button.text == app.string(R.string.go_to_marketplace) }

        // The backend marks company 1004 paid for 30 days before the reload.
        app.operator("companies/1004/payment?paid=true&days=30")
        // Sets the same refreshing flag a real pull sets, so the panel is in its refreshing state
        // when the presenter reloads.
        panel.isRefreshing = true
        // Pull to refresh on the panel reloads the companies.
        app.fragment()!!.let { (it as MainFragment).presenter.openCompanyPicker() }
        app.waitUntil { panel.visibility == View.GONE && view.findViewById<View>(R.id.constraintLayout)!!.visibility == View.VISIBLE }

        val main = app.fragment() as MainFragment
        assertTrue(main.childFragmentManager.fragments.any { it is TasksListFragment && it.isVisible })
        val nav = view.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        // Setting selectedItemId runs the item-selected listener just as a tap does.
        nav.selectedItemId = main.navigationItemsHelper.findByType(MainTab.TAB_CHAT).idRes
        app.idle()
        assertEquals(MainTab.TAB_CHAT, main.navigationItemsHelper.getSelectedTab())

        // The first back press returns from chat to tasks through the tab stack; with only tasks
        // left, the second one finishes the activity.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertEquals(MainTab.TAB_TASKS, main.navigationItemsHelper.getSelectedTab())
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun companySwitcherOffersOnlyPaidCompanies() {
        app.operator("companies/1004/payment?paid=true&days=30")
        app.start()
        // The title row turns clickable (showDialog) once the companies the popup lists have loaded.
        app.waitUntil { (app.fragment() as? MainFragment)?.view?.findViewById<View>(R.id.secondLinearLayout)?.isClickable == true }
        app.fragment()!!.requireView().findViewById<View>(R.id.secondLinearLayout)!!.performClick()
        app.idle()
        val popup = org.robolectric.Shadows.shadowOf(app.activity.application).latestPopupWindow!!
        val list = popup.contentView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listView)!!
        val adapter = list.adapter!!
        // Binds each adapter position into a new holder instead of reading the RecyclerView's
        // children, so every row is checked even if the popup never laid it out.
        val rows = (0 until adapter.itemCount).map { i -> adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView }
        // Sorting makes the check independent of which row the paid company sits in.
        assertEquals(listOf(false, true), rows.map { it.isClickable }.sorted()) // the paid one of the two
    }

    @Test
    fun tabStackKeepsEachTabOnceWithTheLatestOnTop() {
        // Adding a tab that is already present moves it to the top, so tasks, chat, files, chat
        // gives tasks, files, chat.
        val stack = TabStack()
        listOf("tasks", "chat", "files", "chat").forEach { stack.add(it) }
        assertEquals(listOf("tasks", "files", "chat"), stack.toList())
        stack.pop()
        assertEquals("files", stack.peek())
        // Three pops with only two entries left do not throw, and peek then returns null.
        stack.pop(); stack.pop(); stack.pop()
        assertEquals(null, stack.peek())
    }

    @Test
    fun chatBadgeShowsUnreadMessagesUntilTheChatIsOpened() {
        app.operator("companies/1004/payment?paid=true&days=30")
        app.operator("chat/messages", "{\"Text\":\"Добрый день\"}")
        app.start()
        val main = { app.fragment() as? MainFragment }
        // Returns null until the fragment and its navigation exist, so waitUntil can poll it. The
        // badge is taken as the third child of the chat item's view, and it counts only when that
        // item has more than two children.
        fun badge(): View? {
            val nav = main()?.view?.findViewById<BottomNavigationView>(R.id.bottomNavigation) ?: return null
            // Child 0 of the BottomNavigationView holds the item views, and indexOfTab gives the
            // chat item's position among them.
            val item = (nav.getChildAt(0) as ViewGroup).getChildAt(main()!!.navigationItemsHelper.indexOfTab(MainTab.TAB_CHAT)) as ViewGroup
            return if (item.childCount > 2) item.getChildAt(2) else null
        }
        app.waitUntil { badge()?.visibility == View.VISIBLE }

        val nav = main()!!.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        nav.selectedItemId = main()!!.navigationItemsHelper.findByType(MainTab.TAB_CHAT).idRes
        app.idle()

        // The badge view remains after the chat opens, but it is hidden.
        assertEquals(View.GONE, badge()!!.visibility)
    }
}
