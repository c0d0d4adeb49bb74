/*
 * Exercises the task details screen with an unpaid sign-in that each test turns paid through the
 * backend's operator endpoint before starting the app. The tests reach a task either by tapping
 * its row in the tasks list or by pushing TaskDetailsKey directly. They then check comment paging
 * and read state, a reply carrying an attached file, and the ten-file cap on reply attachments.
 * items reads the list adapter's private items by reflection, because the tests compare task ids
 * and unread counts rather than rendered rows.
 */
package app.taskdetails

import android.widget.EditText
import app.adapter.BaseListAdapter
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

    @Suppress("UNCHECKED_CAST")
    private fun items(list: TasksListFragment) = BaseListAdapter::class.java.getDeclaredField("items")
        .apply { isAccessible = true }.get(list.adapter) as List<org.evrania.android.data.model.tasksandfiles.Task>

    @Test
    fun pagesOlderCommentsMarksReadAndCloses() {
        app.operator("companies/1004/payment?paid=true&days=30")
        // Takes the first topic's Id from the raw JSON. The regex expects it as a quoted string of
        // digits, and a response without one fails on the !!.
        val id = Regex("\"Id\":\"(\\d+)\"").find(app.api("Outsource/Main/api/public/v1/topics"))!!.groupValues[1]
        (1..25).forEach { app.operator("tasks/$id/messages", """{"Text":"c$it"}""") }
        // The app starts only after messages c1 to c25 exist, so the task arrives with at least 25
        // unread and c25 as its newest comment.
        app.start()
        app.waitUntil { (app.fragment() as? MainFragment)?.childFragmentManager?.fragments?.any { it is TasksListFragment && it.adapter.itemCount > 0 } == true }
        val list = (app.fragment() as MainFragment).childFragmentManager.fragments.first { it is TasksListFragment } as TasksListFragment
        org.junit.Assert.assertTrue(items(list).first { it.id == id }.newMessagesCount >= 25)
        // The row is found by matching the id in items, because the topic with that id need not be
        // first in the list.
        app.clickRow(list.requireView().findViewById(R.id.tasksRecyclerView)!!, items(list).indexOfFirst { it.id == id })
        app.waitUntil { app.fragment() is TaskDetailsFragment }
        val details = app.fragment() as TaskDetailsFragment
        fun texts() = details.taskCommentsAdapter.items.map { (it as TopicCommentViewObject).text }
        app.waitUntil { "c25" in texts() }
        val comments = app.allViews(details.requireView()).filterIsInstance<RecyclerView>().first { it.adapter === details.taskCommentsAdapter }
        // Scrolled to its end (as often as it takes), the list asks for the older comments.
        app.waitUntil { comments.scrollToPosition(details.taskCommentsAdapter.itemCount - 1); "c1" in texts() }
        // Opening it marked the task read on the stand-in.
        app.waitUntil { app.api("Outsource/Main/api/public/v1/topics/$id").contains("\"NewMessagesCount\":0") }

        details.requireView().findViewById<android.view.View>(R.id.closeButtonBinding)!!.performClick()
        // The wait passes only once the list fragment captured earlier shows this same task with
        // no new messages.
        app.waitUntil { app.fragment() is MainFragment && items(list).any { it.id == id && it.newMessagesCount == 0 } }
    }

    @Test
    fun opensFromListAndReplies() {
        app.operator("companies/1004/payment?paid=true&days=30")
        app.start()
        app.waitUntil { (app.fragment() as? MainFragment)?.childFragmentManager?.fragments?.any { it is TasksListFragment && it.adapter.itemCount > 0 } == true }
        val list = (app.fragment() as MainFragment).childFragmentManager.fragments.first { it is TasksListFragment }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.tasksRecyclerView)!!
        // Clicking needs a bound view holder at position 0, so this wait covers the time until the
        // first row is laid out.
        app.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        app.clickRow(rows, 0)
        app.waitUntil { app.fragment() is TaskDetailsFragment }
        val details = app.fragment() as TaskDetailsFragment
        app.waitUntil { details.taskCommentsAdapter.itemCount > 0 }

        val view = details.requireView()
        // A real file is written to the cache dir so the picked document has a name and content to
        // upload with the reply.
        val act = java.io.File(app.activity.cacheDir, "Акт.pdf").apply { writeText("%PDF-1.4 test") }
        app.pickDocuments(details, view.findViewById(R.id.attachButton)!!, act)
        view.findViewById<EditText>(R.id.commentInput)!!.setText("Спасибо")
        app.idle()
        view.findViewById<android.view.View>(R.id.sendButton)!!.performClick()
        // The newest comment sits at index 0 of the adapter, which is how the test tells its own
        // reply apart from older comments.
        app.waitUntil { (details.taskCommentsAdapter.items.first() as TopicCommentViewObject).text == "Спасибо" }
        assertEquals("", view.findViewById<EditText>(R.id.commentInput)!!.text.toString())
        val sent = details.taskCommentsAdapter.items.first() as TopicCommentViewObject
        // The sent item's serverAttachments must hold exactly the one picked file, by name.
        assertEquals(listOf("Акт.pdf"), sent.serverAttachments.map { it.name })
        app.waitUntil { app.showsView("Акт.pdf") }
    }

    /** Past ten files the reply keeps the first ten and says so, as the create-task form does; the attach button then opens no picker. */
    @Test
    fun replyAttachmentsAreCappedAtTen() {
        app.operator("companies/1004/payment?paid=true&days=30")
        val id = Regex("\"Id\":\"(\\d+)\"").find(app.api("Outsource/Main/api/public/v1/topics"))!!.groupValues[1]
        app.start()
        app.waitUntil { app.fragment() is MainFragment }
        // Opens the details directly by key with only the id and no Task object, without going
        // through the list.
        com.zhuinden.simplestack.navigator.Navigator.getBackstack(app.activity).goTo(TaskDetailsKey(null, id))
        app.waitUntil { app.fragment() is TaskDetailsFragment }
        val details = app.fragment() as TaskDetailsFragment
        val limit = app.activity.getString(R.string.create_task_files_count_limit, 10)
        fun shown() = app.allViews(app.activity.window.decorView).any { it is android.widget.TextView && it.text.toString() == limit }
        // Eleven files in one pick are one more than the limit of ten, so both the cap and its
        // message come into play.
        details.onFilesPicked((1..11).map { org.evrania.android.data.model.PickedFile("file", "f$it.pdf", "f$it.pdf") }, null)
        app.idle()
        assertEquals(10, details.count)
        org.junit.Assert.assertTrue(shown())
        details.requireView().findViewById<android.view.View>(R.id.attachButton)!!.performClick()
        app.idle()
        // No picker dialog under its tag shows that the attach button did nothing while ten files
        // were held.
        org.junit.Assert.assertNull(details.parentFragmentManager.findFragmentByTag("FilePickerBottomDialog"))
    }
}
