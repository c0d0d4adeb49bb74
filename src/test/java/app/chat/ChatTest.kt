/*
 * Runs end-to-end checks of the chat tab through AppDriver and a local backend driven by operator
 * endpoints. They cover paging back through a long history with date labels, live operator
 * messages, typing and a change of responsible operator, a sent message shown at once and then
 * confirmed, search counting its matches, and opening the chat marking it read. The file also
 * holds scrollChatToOldest, which ChatHistoryTest shares. It scrolls the Compose list to its last
 * loaded item and then gives the page request that follows time to run.
 */
package app.chat

import app.resources.StringIds
import app.resources.ViewIds
import org.junit.After
import org.junit.Test
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.list.ChatMessageEntity
import app.list.UnsentMessageEntity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /**
     * Reads the unread count from the messages API's JSON; the !! throws if no count field is
     * present.
     */
    private fun unreadCount() = Regex("\"count\":(\\d+)").find(app.api("chatplatform/api/messages/unread"))!!.groupValues[1].toInt()

    /** Signs in as the program does outside the login screen, then opens the chat tab. */
    private fun openChat() {
        app.signInToTabs().openTab(StringIds.chatTabTitle)
        app.idle(500)
    }

    /**
     * Picks the visible ChatFragment among the main fragment's children and returns the view model
     * scoped to it.
     */
    private fun viewModel(): ChatViewModel {
        val main = app.fragment()!!
        val chat = main.childFragmentManager.fragments.first { it is ChatFragment && it.isVisible }
        return androidx.lifecycle.ViewModelProvider(chat)[ChatViewModel::class.java]
    }

    @Test
    fun historyPagesBackToTheStartWithDateLabels() {
        (1..42).forEach { app.operator("chat/messages", """{"Text":"m$it"}""") }
        openChat()
        // A page of 20, unless the chat's hub connects before its history has loaded: then the new-messages pull takes all 45.
        app.waitUntil { app.shows("m42") }

        app.scrollChatToOldest { viewModel() }
        // m3 is near the old end of the added messages, so it must be loaded before the next
        // scroll goes further back.
        app.waitUntil { viewModel().getMessagesFlow().value.any { ((it as? ChatMessageEntity)?.payload as? org.evrania.android.data.model.chat.ChatMessage)?.text == "m3" } }
        app.scrollChatToOldest { viewModel() }
        app.waitUntil { viewModel().getMessagesFlow().value.any { ((it as? ChatMessageEntity)?.payload as? org.evrania.android.data.model.chat.ChatMessage)?.text?.startsWith("Здравствуйте") == true } }
        app.scrollChatToOldest { viewModel() }
        app.waitUntil { app.shows("Здравствуйте") }
        // The label for two days ago uses the same d MMMM pattern as the formatter. With the
        // yesterday word also shown, it proves older days got their own labels.
        val twoDaysAgo = java.text.SimpleDateFormat("d MMMM", java.util.Locale.getDefault()).format(java.util.Date(System.currentTimeMillis() - 2 * 86_400_000L))
        assertTrue(app.shows(twoDaysAgo) && app.shows(app.string(StringIds.stringYesterdayWord)))
    }

    @Test
    fun operatorMessageTypingAndNewResponsibleShowLive() {
        openChat()
        app.waitUntil { app.shows("Отчётность будет готова") }

        app.operator("chat/messages", """{"Text":"Отчёт отправлен"}""")
        app.waitUntil { app.shows("Отчёт отправлен") }

        // The responsible operator is switched and allowed to settle first, so the typing
        // indicator shows the new operator's name.
        app.operator("chat/responsible?operatorId=op-2")
        app.idle(500)
        app.operator("chat/typing")
        app.waitUntil { app.shows("Олег Петров") }
        // After the pause the indicator must disappear with no further action.
        Thread.sleep(2000)
        app.waitUntil { !app.shows("Олег Петров") }
    }

    @Test
    fun sentTextShowsAtOnceAndIsConfirmedByTheServer() {
        openChat()
        app.waitUntil { app.shows("Отчётность будет готова") }

        // Types through the SetText semantics action. The assertion right after the click shows
        // the text before any server reply.
        app.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Спасибо!"))
        app.idle()
        app.clickUntitled()
        assertTrue(app.shows("Спасибо!"))

        app.waitUntil { viewModel().getMessagesFlow().value.any { ((it as? ChatMessageEntity)?.payload as? org.evrania.android.data.model.chat.ChatMessage)?.text == "Спасибо!" } }
        // Once the server's copy is in the list, no unsent entry may remain.
        assertTrue(viewModel().getMessagesFlow().value.none { it is UnsentMessageEntity })
    }

    @Test
    fun searchCountsMatchesInTheLoadedMessages() {
        openChat()
        app.waitUntil { app.shows("Отчётность будет готова") }
        val toolbar = (app.fragment() as app.main.ToolbarProvider).getToolbar()!!
        val item = toolbar.menu.findItem(ViewIds.chatMenuItem)
        item.expandActionView()
        (item.actionView as androidx.appcompat.widget.SearchView).setQuery("отчётность", false)

        val of = app.string(StringIds.searchOf)
        app.waitUntil { app.shows("$of 2") }
        // Up: from the oldest match (1 of 2) to the newer one.
        app.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .let { it[it.size - 2] }.config[SemanticsActions.OnClick].action!!.invoke()
        app.idle()
        // The counter must move, so 1 of 2 no longer shows.
        assertTrue(app.shows("1 $of 2").not() && app.shows("2 $of 2"))
    }

    @Test
    fun openingTheChatMarksItRead() {
        app.operator("chat/messages", """{"Text":"Новое"}""")
        openChat()
        app.waitUntil { app.shows("Новое") }
        // Waits until the backend's unread count drops to zero after the message has been
        // displayed.
        app.waitUntil { unreadCount() == 0 }
    }
}

/** Scrolls the chat's list to its oldest loaded message, then lets the page request that may follow run. */
internal fun AppDriver.scrollChatToOldest(viewModel: () -> ChatViewModel) {
    // The screen may still draw the previous list for a frame: retry until it has the view model's.
    waitUntil {
        // The last node with ScrollToIndex is taken as the chat list. The index is the view
        // model's last item, which is the oldest loaded message.
        val list = nodes().last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(viewModel().getMessagesFlow().value.size - 1) }.isSuccess
    }
    // Ten rounds of a 100 ms sleep plus idle give the page request and its list update about a
    // second to land.
    repeat(10) { Thread.sleep(100); idle(100) }
}
