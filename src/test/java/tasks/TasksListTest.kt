package tasks

import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.main.MainFragment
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
    private val app = AppDriver().signIn()

    @After
    fun stop() = app.stop()

    @Suppress("UNCHECKED_CAST")
    private fun items(fragment: TasksListFragment) = BaseListAdapter::class.java.getDeclaredField("items")
        .apply { isAccessible = true }.get(fragment.adapter) as List<Task>

    @Test
    fun pagesToTheLastAndShowsHubUpdates() {
        app.operator("companies/1004/payment?paid=true&days=30")
        app.start()
        app.waitUntil { (app.fragment() as? MainFragment)?.childFragmentManager?.fragments?.any { it is TasksListFragment && it.isResumed } == true }
        val list = (app.fragment() as MainFragment).childFragmentManager.fragments.first { it is TasksListFragment } as TasksListFragment
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.tasksRecyclerView)!!
        app.waitUntil { items(list).size >= 30 }
        recycler.scrollToPosition(items(list).size - 1)
        app.waitUntil { items(list).size == 34 }
        val statuses = items(list).map { it.status!! }
        assertEquals(statuses.sortedBy { listOf(TaskStatus.WAITING_FOR_USER_ACTION, TaskStatus.PENDED, TaskStatus.IN_PROGRESS, TaskStatus.DONE).indexOf(it) }, statuses)

        val first = items(list).first()
        app.operator("tasks/${first.id}/status?status=1")
        app.waitUntil { items(list).first { it.id == first.id }.status == TaskStatus.IN_PROGRESS }
    }
}
