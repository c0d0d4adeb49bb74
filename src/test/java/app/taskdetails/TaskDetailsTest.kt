package app.taskdetails

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.attachments.TopicCommentViewObject
import app.main.MainFragment
import org.evrania.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tasks.TasksListFragment
import testing.AppDriver

/** A task opened from the tasks tab: its comments, a reply that lands on the stand-in and on top of the list. */
@RunWith(RobolectricTestRunner::class)
class TaskDetailsTest {
    private val app = AppDriver().signInToTabs(paid = false)

    @After
    fun stop() = app.stop()

    @Test
    fun opensFromListAndReplies() {
        app.operator("companies/1004/payment?paid=true&days=30")
        app.start()
        app.waitUntil { (app.fragment() as? MainFragment)?.childFragmentManager?.fragments?.any { it is TasksListFragment && it.adapter.itemCount > 0 } == true }
        val list = (app.fragment() as MainFragment).childFragmentManager.fragments.first { it is TasksListFragment }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.tasksRecyclerView)!!
        app.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        app.clickRow(rows, 0)
        app.waitUntil { app.fragment() is TaskDetailsFragment }
        val details = app.fragment() as TaskDetailsFragment
        app.waitUntil { details.taskCommentsAdapter.itemCount > 0 }

        val view = details.requireView()
        view.findViewById<EditText>(R.id.commentInput)!!.setText("Спасибо")
        app.idle()
        view.findViewById<android.view.View>(R.id.sendButton)!!.performClick()
        app.waitUntil { (details.taskCommentsAdapter.items.first() as TopicCommentViewObject).text == "Спасибо" }
        assertEquals("", view.findViewById<EditText>(R.id.commentInput)!!.text.toString())
    }
}
