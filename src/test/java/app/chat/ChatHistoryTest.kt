/*
 * Drives the real chat tab through AppDriver against a local backend whose behaviour is switched
 * by operator calls. The tests cover a history outage that shows a retry button, a date picked
 * from the search row that loads an older day, paging that stops sending requests once the start
 * of history is shown, and consecutive operator messages grouped under one header. The last test
 * calls DateLabelFormatter directly. pageRequests reads the backend's own count of page requests,
 * which lets the paging test show that no further request went out.
 */
package app.chat

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.common.DateLabelFormatter
import app.filesource.FileSourceDialog
import app.resources.StringIds
import app.resources.ViewIds
import app.state.ChatViewState
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystem
import testing.AppDriver

/** The chat's history from the chat tab: its error state, the jump to a date, the end of history, grouping. */
@RunWith(RobolectricTestRunner::class)
class ChatHistoryTest {
    private val app = AppDriver()
    private lateinit var chat: ChatFragment

    @After
    fun stop() = app.stop()

    private fun openChat() {
        app.signInToTabs()
        chat = app.openTab(StringIds.chatTabTitle) as ChatFragment
    }

    /**
     * The view model is scoped to the chat fragment, so the provider returns the instance the
     * screen already uses, not a new one.
     */
    private fun viewModel() = androidx.lifecycle.ViewModelProvider(chat)[ChatViewModel::class.java]

    /**
     * Reads the pages counter from the backend's request-log JSON; the !! throws if the field is
     * missing.
     */
    private fun pageRequests() =
        Regex("\"pages\":(\\d+)").find(URL(app.backend.baseUrl() + "operator/chat/requests").readText())!!.groupValues[1].toInt()

    @Test
    fun historyThatFailsShowsTheErrorAndRetryLoadsIt() {
        app.operator("chat/outage?on=true")
        openChat()
        // The retry label is looked up from resources, so the check does not depend on its
        // wording.
        val retry = app.string(StringIds.retry)
        app.waitUntil { app.shows(retry) }

        app.operator("chat/outage?on=false")
        app.click(retry)
        // Straight after the click the state must already have left Error.
        assertFalse(viewModel().stateFlow.value is ChatViewState.Error)
        app.waitUntil { app.shows("Отчётность будет готова") }
    }

    @Test
    fun aDatePickedInSearchScrollsToThatDaysMessages() {
        (1..15).forEach { app.operator("chat/messages", """{"Text":"m$it"}""") }
        openChat()
        app.waitUntil { app.shows("m15") }
        assertFalse(app.shows("Здравствуйте"))

        val toolbar = (app.fragment() as app.main.ToolbarProvider).getToolbar()!!
        toolbar.menu.findItem(ViewIds.chatMenuItem).expandActionView()
        app.idle()
        // The calendar, then the up and down arrows, end the search row.
        app.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .let { it[it.size - 3] }.config[SemanticsActions.OnClick].action!!.invoke()
        app.idle()
        // The date picker is the dialog of a FileSourceDialog child fragment; single fails if none
        // or several are open.
        val picker = chat.childFragmentManager.fragments.filterIsInstance<FileSourceDialog>().single().dialog as DatePickerDialog
        // The date is two days before today. The positive button applies it, and the greeting
        // showing afterwards proves that day was loaded.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) }
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        app.waitUntil { app.shows("Здравствуйте") }
    }

    @Test
    fun pagingStopsAtTheStartOfTheHistory() {
        (1..25).forEach { app.operator("chat/messages", """{"Text":"m$it"}""") }
        openChat()
        app.waitUntil { app.shows("m25") }
        // Two scrolls page back far enough to reach the greeting. The request count taken then
        // must not grow when the list is scrolled once more.
        app.scrollChatToOldest { viewModel() }
        app.scrollChatToOldest { viewModel() }
        app.waitUntil { app.shows("Здравствуйте") }
        val requests = pageRequests()
        app.scrollChatToOldest { viewModel() }
        assertEquals(requests, pageRequests())
    }

    @Test
    fun operatorMessagesInARowShareOneHeader() {
        (URL(app.backend.baseUrl() + "chatplatform/api/messages").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Authorization", "Bearer " + app.signIn().getToken())
            outputStream.use { it.write("""{"Text":"Жду"}""".toByteArray()) }
            // check fails the test at once if the post is refused.
            check(responseCode == 200)
        }
        (1..2).forEach { app.operator("chat/messages", """{"Text":"a$it"}""") }
        openChat()
        app.waitUntil { app.shows("a2") && app.shows("Жду") }
        // The two consecutive operator messages must show the operator's name header only once.
        assertEquals(1, app.texts().count { it.startsWith("Анна Смирнова") })
    }

    @Test
    fun dateLabelsNameTodayAndTellLastYearFromYesterday() {
        val context = RuntimeEnvironment.getApplication()
        val formatter = DateLabelFormatter()
        // DateUtils.isToday reads Robolectric's clock, which is not the JVM's.
        assertEquals(context.getString(StringIds.stringTodayWord), formatter.formatRelative(context, ShadowSystem.currentTimeMillis()))
        // A date a year and a day back must print as day and month name, not as the yesterday
        // word, so the year counts as well as the day.
        val lastYear = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1); add(Calendar.YEAR, -1) }
        assertEquals(SimpleDateFormat("d MMMM", Locale.getDefault()).format(lastYear.time), formatter.formatRelative(context, lastYear.timeInMillis))
    }
}
