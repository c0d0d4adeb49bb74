package app.chat

import app.auth2.AuthProvider
import app.main.MainScreenKey
import app.resources.StringIds
import app.resources.ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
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

    private lateinit var auth: AuthProvider

    private fun unreadCount(): Int {
        val c = URL(app.backend.baseUrl() + "chatplatform/api/messages/unread").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + auth.getToken())
        return Regex("\"count\":(\\d+)").find(c.inputStream.reader().readText())!!.groupValues[1].toInt()
    }

    private fun operator(path: String, body: String? = null) {
        val c = URL(app.backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        check(c.responseCode == 200) { "$path: ${c.responseCode}" }
    }

    /** Signs in as the program does outside the login screen, then opens the chat tab. */
    private fun openChat() = runBlocking {
        auth = app.signIn().apply { setOnboardingShown(true) }
        operator("operator/companies/1004/payment?paid=true")
        app.start()
        app.waitUntil { app.top() is MainScreenKey && nav()?.isShown == true }
        val nav = nav()!!
        val item = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == app.string(StringIds.chatTabTitle) }
        nav.findViewById<android.view.View>(item.itemId)!!.performClick()
        app.idle(500)
    }

    private fun nav(): BottomNavigationView? {
        fun find(v: android.view.View): BottomNavigationView? = v as? BottomNavigationView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return app.fragment()?.view?.let(::find)
    }

    private fun viewModel(): ChatViewModel {
        val main = app.fragment()!!
        val chat = main.childFragmentManager.fragments.first { it is ChatFragment && it.isVisible }
        return androidx.lifecycle.ViewModelProvider(chat)[ChatViewModel::class.java]
    }

    private fun scrollToOldest() {
        // The screen may still draw the previous list for a frame: retry until it has the view model's.
        app.waitUntil {
            val list = app.nodes().last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(viewModel().getMessagesFlow().value.size - 1) }.isSuccess
        }
        app.idle(500)
    }

    @Test
    fun historyPagesBackToTheStartWithDateLabels() {
        (1..42).forEach { operator("operator/chat/messages", """{"Text":"m$it"}""") }
        openChat()
        app.waitUntil { app.shows("m42") }
        assertTrue(viewModel().getMessagesFlow().value.size == 20)

        scrollToOldest()
        app.waitUntil { viewModel().getMessagesFlow().value.any { ((it as? ChatMessageEntity)?.payload as? org.evrania.android.data.model.chat.ChatMessage)?.text == "m3" } }
        scrollToOldest()
        app.waitUntil { viewModel().getMessagesFlow().value.any { ((it as? ChatMessageEntity)?.payload as? org.evrania.android.data.model.chat.ChatMessage)?.text?.startsWith("Здравствуйте") == true } }
        scrollToOldest()
        app.waitUntil { app.shows("Здравствуйте") }
        assertTrue(app.shows("14 December") && app.shows(app.string(StringIds.stringYesterdayWord)))
    }

    @Test
    fun operatorMessageTypingAndNewResponsibleShowLive() {
        openChat()
        app.waitUntil { app.shows("Отчётность будет готова") }

        operator("operator/chat/messages", """{"Text":"Отчёт отправлен"}""")
        app.waitUntil { app.shows("Отчёт отправлен") }

        operator("operator/chat/responsible?operatorId=op-2")
        app.idle(500)
        operator("operator/chat/typing")
        app.waitUntil { app.shows("Олег Петров") }
        Thread.sleep(2000)
        app.waitUntil { !app.shows("Олег Петров") }
    }

    @Test
    fun sentTextShowsAtOnceAndIsConfirmedByTheServer() {
        openChat()
        app.waitUntil { app.shows("Отчётность будет готова") }

        app.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Спасибо!"))
        app.idle()
        app.clickUntitled()
        assertTrue(app.shows("Спасибо!"))

        app.waitUntil { viewModel().getMessagesFlow().value.any { ((it as? ChatMessageEntity)?.payload as? org.evrania.android.data.model.chat.ChatMessage)?.text == "Спасибо!" } }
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
        assertTrue(app.shows("1 $of 2").not() && app.shows("2 $of 2"))
    }

    @Test
    fun openingTheChatMarksItRead() {
        operator("operator/chat/messages", """{"Text":"Новое"}""")
        openChat()
        app.waitUntil { app.shows("Новое") }
        app.waitUntil { unreadCount() == 0 }
    }
}
