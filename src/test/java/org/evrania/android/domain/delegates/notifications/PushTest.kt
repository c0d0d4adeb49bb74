/*
 * Exercises the push service without a device: each service is built and created by Robolectric
 * and given tokens or RemoteMessages by direct calls. The local Backend keeps what reaches it, and
 * pushes() reads that record from its operator/push path. Notifications are read from the shadow
 * NotificationManager, and tap() takes the intent saved in the last one's PendingIntent, so a test
 * can start or resume the activity with it as a tap would.
 */
package org.evrania.android.domain.delegates.notifications

import android.app.NotificationManager
import android.content.Intent
import app.main.MainScreenKey
import app.main.MainTab
import app.settings.DebugKey
import app.taskdetails.TaskDetailsKey
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.zhuinden.simplestack.navigator.Navigator
import java.net.URL
import org.evrania.android.databinding.ActivityDebugBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** Push: the token and the test push reach the stand-in; a push's notification opens the screen its type names. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = AppDriver()
    private val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    @After
    fun stop() = app.stop()

    private fun pushes() = URL(app.backend.baseUrl() + "operator/push").readText()

    /**
     * A new service on each call; create() runs its onCreate before any handler is called.
     */
    private fun service() = Robolectric.buildService(EvraNiaPushService::class.java).create().get()

    /**
     * Builds a data-only message from key-value pairs, such as type to chat_new_message, and hands
     * it straight to onMessageReceived.
     */
    private fun deliver(vararg data: Pair<String, String>) =
        service().onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())

    /** The intent that tapping the last notification starts. */
    private fun tap(): Intent = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent

    @Test
    fun aNewTokenWhileSignedInIsRegisteredAndOneWhileSignedOutIsNot() {
        // What the manifest's androidx.startup provider does on a device (Robolectric starts no providers).
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        app.start()
        // This token comes before signIn and must not be registered; the one after signIn must be.
        service().onNewToken("token-signed-out")
        app.signIn()
        service().onNewToken("token-signed-in")

        // The signed-in token is awaited first: only once it has arrived does the missing
        // signed-out token show it was skipped rather than still in flight.
        app.waitUntil { pushes().contains("token-signed-in") }
        assertFalse(pushes().contains("token-signed-out"))
    }

    @Test
    fun theDebugScreensTestPushReachesTheStandIn() {
        app.signIn()
        app.start()
        // Goes to the debug screen through the backstack and idles so its view exists before
        // binding; materialButton2 is the button that sends the test push.
        Navigator.getBackstack(app.activity).goTo(DebugKey())
        app.idle()
        ActivityDebugBinding.bind(app.fragment()!!.requireView()).materialButton2.performClick()

        app.waitUntil { pushes().contains("Hello, world!") }
    }

    @Test
    fun aChatPushInTheBackgroundIsNotifiedAndColdStartsIntoTheChatTab() {
        app.signIn()
        // Delivered before app.start, with no activity running, so the notification is the only
        // way in.
        deliver("type" to "chat_new_message", "title" to "Chat", "message" to "Hi")

        val notification = notifications.allNotifications.single()
        // The notification uses the messages channel, which must exist in the manager's channels.
        assertEquals("messages", notification.channelId)
        assertTrue(notifications.notificationChannels.any { it.id == "messages" })
        // Starting with the tapped intent is a cold start; the top key must open the chat tab.
        app.start(tap())
        assertEquals(MainTab.TAB_CHAT, (app.top() as MainScreenKey).startTab)
    }

    @Test
    fun aTaskCommentPushOpensThatTaskInTheRunningApp() {
        app.signIn().setOnboardingShown(true)
        app.start(null)
        app.waitUntil { app.top() is MainScreenKey }

        // The running activity is paused and stopped so the push arrives in the background; the
        // tapped intent then comes in through newIntent before resume.
        app.controller.pause().stop()
        deliver("type" to "task_new_comment", "id" to "42", "title" to "Task", "message" to "A comment")
        app.controller.newIntent(tap()).resume()
        app.idle()

        // The main screen stays at the bottom of the history, now on the tasks tab, with the
        // details of task 42 on top.
        val history = Navigator.getBackstack(app.activity).getHistory<Any>()
        assertEquals(MainTab.TAB_TASKS, (history.first() as MainScreenKey).startTab)
        assertEquals("42", (history.last() as TaskDetailsKey).taskId)
    }
}
