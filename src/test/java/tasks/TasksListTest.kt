/*
 * Tests the tasks tab, its adapter and the hub's retry rule. Each test gets an AppDriver signed in
 * to the tabs with paid = false; openList then marks the company paid through the backend's
 * operator path, starts the app, finds the resumed TasksListFragment inside MainFragment and waits
 * for a first page of at least 30 tasks. items reads BaseListAdapter's private items field by
 * reflection, giving the adapter's rows in order. The adapter test builds tasks with task() and
 * follows one list through sorting, hub updates, removal, a second page and a filter.
 */
package tasks

import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.attachments2.TaskStatusFormatter
import app.main.MainFragment
import org.evrania.android.EvraNiaApplication
import org.evrania.android.R
import org.evrania.android.data.model.tasksandfiles.Task
import org.evrania.android.data.model.tasksandfiles.TaskStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** The tasks tab from AppActivity: pages until the last, and the hub's updates show without a refresh. */
@RunWith(RobolectricTestRunner::class)
class TasksListTest {
    private val app = AppDriver().signInToTabs(paid = false)

    @After
    fun stop() = app.stop()

    @Suppress("UNCHECKED_CAST")
    private fun items(fragment: TasksListFragment) = BaseListAdapter::class.java.getDeclaredField("items")
        .apply { isAccessible = true }.get(fragment.adapter) as List<Task>

    private fun openList(): TasksListFragment {
        // Marks company 1004 paid for 30 days on the backend before the app starts.
        app.operator("companies/1004/payment?paid=true&days=30")
        app.start()
        app.waitUntil { (app.fragment() as? MainFragment)?.childFragmentManager?.fragments?.any { it is TasksListFragment && it.isResumed } == true }
        val list = (app.fragment() as MainFragment).childFragmentManager.fragments.first { it is TasksListFragment } as TasksListFragment
        app.waitUntil { items(list).size >= 30 }
        return list
    }

    @Test
    fun pagesToTheLastAndShowsHubUpdates() {
        val list = openList()
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.tasksRecyclerView)!!
        // Scrolling to the last row loads the next page; the full list holds 34 tasks.
        recycler.scrollToPosition(items(list).size - 1)
        app.waitUntil { items(list).size == 34 }
        val statuses = items(list).map { it.status!! }
        // sortedBy is stable, so equality means the statuses already come grouped in this order:
        // waiting for user action, pended, in progress, done.
        assertEquals(statuses.sortedBy { listOf(TaskStatus.WAITING_FOR_USER_ACTION, TaskStatus.PENDED, TaskStatus.IN_PROGRESS, TaskStatus.DONE).indexOf(it) }, statuses)

        val first = items(list).first()
        // Changes the first task's status on the backend; its row must reach IN_PROGRESS without a
        // refresh.
        app.operator("tasks/${first.id}/status?status=1")
        app.waitUntil { items(list).first { it.id == first.id }.status == TaskStatus.IN_PROGRESS }
    }

    @Test
    fun filterDialogShowsOneStatusNewestFirst() {
        val list = openList()
        (app.fragment() as MainFragment).toolbar.menu.performIdentifierAction(R.id.action_filter, 0)
        app.idle()
        val dialog = app.activity.supportFragmentManager.findFragmentByTag("TaskFilterDialog") as androidx.fragment.app.DialogFragment
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.filterItemsList)!!
        // After picking row 4 and confirming, the list must hold only DONE tasks.
        app.clickRow(rows, 4)
        dialog.requireView().findViewById<android.view.View>(R.id.positiveButton)!!.performClick()
        app.waitUntil { items(list).isNotEmpty() && items(list).all { it.status == TaskStatus.DONE } }
        // Inside the filter, rows are newest first by lastMessageTime, falling back to date.
        assertEquals(items(list).sortedByDescending { it.lastMessageTime ?: it.date }, items(list))
    }

    @Test
    fun pullToRefreshShowsATaskAddedMeanwhile() {
        val list = openList()
        // The task is added on the backend; 500 ms later it is still absent, so only the pull to
        // refresh brings it in.
        app.operator("tasks", """{"Title":"Новая задача"}""")
        app.idle(500)
        org.junit.Assert.assertTrue(items(list).none { it.title == "Новая задача" })
        app.pullToRefresh(list.requireView() as androidx.swiperefreshlayout.widget.SwipeRefreshLayout)
        app.waitUntil { items(list).any { it.title == "Новая задача" } }
    }

    /**
     * The title equals the id, and the date is day days after the epoch: day 9 is 777,600,000 ms.
     */
    private fun task(id: String, status: TaskStatus, day: Int, unread: Int = 0) =
        Task(id, null, id, status, null, null, java.util.Date(day * 86_400_000L), unread, false, null, java.util.Date(0))

    @Test
    fun adapterOrdersByStatusThenLatestAndMergesUpdates() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val adapter = TaskListAdapter(TaskStatusFormatter(context, EvraNiaApplication.from(context).applicationComponent.authErrorResources))
        val page = listOf(task("done", TaskStatus.DONE, 9), task("old", TaskStatus.IN_PROGRESS, 1), task("wait", TaskStatus.WAITING_FOR_USER_ACTION, 2),
            task("new", TaskStatus.IN_PROGRESS, 5), task("pend", TaskStatus.PENDED, 3, unread = 2))
        adapter.setItems(page, page.filter { it.status != TaskStatus.DONE })
        val items = BaseListAdapter::class.java.getDeclaredField("items").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") fun ids() = (items.get(adapter) as List<Task>).map { it.id }
        // Grouped by status, then latest date first within a group: new, day 5, before old, day 1.
        assertEquals(listOf("wait", "pend", "new", "old", "done"), ids())
        // The row at index 4, the done task, has view type 1.
        assertEquals(1, adapter.getItemViewType(4))

        // A hub update keeps the unread count; a task closed with unread messages stays pended.
        adapter.updateTask(task("pend", TaskStatus.DONE, 3), TaskStatus.ALL)
        assertEquals(TaskStatus.PENDED, (items.get(adapter) as List<*>).map { it as Task }.first { it.id == "pend" }.status)
        // Read: unread gone, a pended task is done.
        adapter.removeTask("pend", TaskStatus.ALL)
        // pend moves to the end, after the existing done row.
        assertEquals(listOf("wait", "new", "old", "done", "pend"), ids())
        // Another page: the same id replaces its row instead of doubling it.
        adapter.setItems(listOf(task("old", TaskStatus.IN_PROGRESS, 7)), emptyList())
        // old, now day 7, moves above new, day 5.
        assertEquals(listOf("wait", "old", "new", "done", "pend"), ids())
        // A hub update reopening a done task replaces its row and moves it up among the active ones.
        adapter.updateTask(task("done", TaskStatus.IN_PROGRESS, 9), TaskStatus.ALL)
        // done, now in progress on day 9, goes first among the in-progress rows, after wait.
        assertEquals(listOf("wait", "done", "old", "new", "pend"), ids())
        // Under a filter, an update to another status takes the task out of the list.
        adapter.updateTask(task("wait", TaskStatus.IN_PROGRESS, 2), TaskStatus.WAITING_FOR_USER_ACTION)
        assertEquals(listOf("done", "old", "new", "pend"), ids())
    }

    @Test
    fun hubStartRetriesThreeTimesButNotOnAnUnknownHost() {
        // apply takes the error and the attempt number: attempt 3 returns 3, attempt 4 rethrows
        // the IOException, and an UnknownHostException is rethrown even on attempt 1.
        val zipper = TaskHubConnection.RetryZipper()
        assertEquals(3, zipper.apply(java.io.IOException(), 3))
        org.junit.Assert.assertThrows(java.io.IOException::class.java) { zipper.apply(java.io.IOException(), 4) }
        org.junit.Assert.assertThrows(java.net.UnknownHostException::class.java) { zipper.apply(java.net.UnknownHostException(), 1) }
    }
}
