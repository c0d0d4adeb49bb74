/*
 * Sends from the chat tab through AppDriver against a local backend. A message with a photo and a
 * document must show at once as unsent, report upload progress for the document, and end confirmed
 * by the server with Image and Doc attachments and a smaller photo file. When the backend refuses
 * sends, the failed messages must survive a relaunch, be resent or deleted from their dialog, and
 * go out in the order they were queued. The helpers read the chat view model's message list and
 * split it into unsent entries and confirmed ChatMessage payloads.
 */
package app.chat

import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.list.UnsentMessageEntity
import app.resources.StringIds
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.evrania.android.data.model.PickedFile
import org.evrania.android.data.model.chat.ChatMessage
import org.evrania.android.data.model.chat.UnsentChatMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/** Sending from the chat tab: text with files, and the queue of messages the stand-in refused. */
@RunWith(RobolectricTestRunner::class)
class ChatSendingTest {
    /**
     * The driver signs in when it is built, so each test opens the chat directly.
     */
    private val app = AppDriver().signInToTabs()
    private lateinit var chat: ChatFragment

    @After
    fun stop() = app.stop()

    private fun openChat() {
        chat = app.openTab(StringIds.chatTabTitle) as ChatFragment
        // Waits for the history message starting with the reports text and for the text input to
        // exist, so the first send does not run before the first load.
        app.waitUntil { items().any { (it.payload as? ChatMessage)?.text?.startsWith("Отчётность") == true } && input() != null }
    }

    /**
     * The input is the first semantics node that accepts SetText.
     */
    private fun input() = app.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun items() = ViewModelProvider(chat)[ChatViewModel::class.java].getMessagesFlow().value

    private fun unsent() = items().filterIsInstance<UnsentMessageEntity>().map { it.payload as UnsentChatMessage }

    private fun confirmed(text: String) = items().mapNotNull { it.payload as? ChatMessage }.firstOrNull { it.text == text }

    private fun send(text: String) {
        // Sets the text through the Compose SetText action, lets it settle, then clicks the
        // control that has no text to send it.
        input()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        app.idle()
        app.clickUntitled()
    }

    /** Taps the unsent bubble showing [text] and picks [action] (0 resend, 1 delete) in the dialog it opens. */
    private fun choose(text: String, action: Int) {
        app.click(text)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(null, action, action.toLong())
        app.idle()
    }

    @Test
    fun textWithFilesShowsAtOnceUploadsWithProgressAndIsConfirmed() {
        openChat()
        // A 2400x1800 JPEG gives a file size to compare after sending. 64 KiB of counting bytes
        // gives the document an upload long enough to report progress.
        val photo = File(app.activity.cacheDir, "photo.jpg").also { ImageIO.write(BufferedImage(2400, 1800, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val act = File(app.activity.cacheDir, "act.pdf").apply { writeBytes(ByteArray(64 * 1024) { it.toByte() }) }
        val originalSize = photo.length()
        val progress = mutableListOf<Float>()
        var shownUnsent = false
        val vm = ViewModelProvider(chat)[ChatViewModel::class.java]
        // Unconfined collectors start at once on this thread. They record the document's progress
        // values and whether an unsent entry ever appeared, which a later look at the list would
        // miss.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch {
            // Progress is keyed by file path, and only the document's values are kept.
            launch { vm.getUploadProgressFlow().collect { it[act.path]?.let(progress::add) } }
            vm.getMessagesFlow().collect { list -> shownUnsent = shownUnsent || list.any { it is UnsentMessageEntity } }
        }

        chat.onFilesPicked(mutableListOf(PickedFile("image", photo.name, photo.path), PickedFile("file", act.name, act.path)), null)
        send("Акт и фото")
        app.waitUntil { confirmed("Акт и фото") != null }
        watch.cancel()
        // A value below 100 shows progress was reported before the end. The empty unsent list
        // shows the local copy was replaced by the confirmed one.
        assertTrue(shownUnsent && unsent().isEmpty() && progress.any { it < 100f } && app.shows("Акт и фото"))
        assertEquals(listOf("Image", "Doc"), confirmed("Акт и фото")!!.attachments.map { it.type?.s })
        // The picked photo file is itself smaller after sending.
        assertTrue(photo.length() < originalSize)
    }

    @Test
    fun refusedMessagesOutliveARestartAndAreResentOrDeletedFromTheirDialog() {
        // Makes the backend refuse sends until it is switched back.
        app.operator("chat/sends?fail=true")
        openChat()
        send("Первое")
        app.waitUntil { unsent().any { it.failedToSend } }
        send("Второе")
        app.waitUntil { unsent().count { it.failedToSend } == 2 }

        // Both failed messages must still be listed after the relaunch, so the queue outlives the
        // activity.
        app.relaunch()
        openChat()
        app.waitUntil { unsent().count { it.failedToSend } == 2 }
        app.operator("chat/sends?fail=false")

        // Item 0 resends the first message. Item 1 deletes the second, which must then be absent
        // from the server's list.
        choose("Первое", 0)
        app.waitUntil { confirmed("Первое") != null }
        choose("Второе", 1)
        app.waitUntil { unsent().isEmpty() }
        assertTrue(!app.api("chatplatform/api/messages?offset=0").contains("Второе"))
    }

    @Test
    fun queuedMessagesAreResentInTheOrderQueued() {
        app.operator("chat/sends?fail=true")
        openChat()
        (1..4).forEach { n ->
            send("Q$n")
            // Each send waits until its failure is counted, so the queue holds Q1 to Q4 in that
            // order.
            app.waitUntil { unsent().count { it.failedToSend } == n }
        }
        app.operator("chat/sends?fail=false")
        app.relaunch()
        openChat()
        app.waitUntil { confirmed("Q4") != null && unsent().isEmpty() }
        // The server lists newest first, so Q4, Q3, Q2, Q1 means Q1 was resent first.
        val newestFirst = Regex("Q\\d").findAll(app.api("chatplatform/api/messages?offset=0")).map { it.value }.toList()
        assertEquals(listOf("Q4", "Q3", "Q2", "Q1"), newestFirst)
    }
}
