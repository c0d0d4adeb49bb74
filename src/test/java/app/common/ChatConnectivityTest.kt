/*
 * Drives the app through AppDriver while Robolectric's ShadowConnectivityManager fakes losing and
 * regaining the network. It counts the backend's open chat hubs through its operator endpoint to
 * see when the app's chat connection closes and opens again. Each reconnect test follows the same
 * order: sign in, wait for the chat with one hub open, take the network away, drop the hub on the
 * backend, then bring the network back and wait for the hub, the unread count or the text to
 * recover. The network goes before the hub, so the app meets the closed hub while it has no
 * connection.
 */
package app.common

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.resources.StringIds
import java.net.HttpURLConnection
import java.net.URL
import org.evrania.android.presentation.ui.AppActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import testing.AppDriver

/** Connectivity: the chat, whose hub dropped while the network was gone, connects again when it comes back. */
@RunWith(RobolectricTestRunner::class)
class ChatConnectivityTest {
    private val app = AppDriver()
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(ConnectivityManager::class.java)!!
    private val connectivity = shadowOf(manager)

    @After
    fun stop() = app.stop()

    /**
     * Each call is a blocking GET of the hub list that counts the chat hub markers: 0 means the
     * app holds no chat connection, 1 means it holds one.
     */
    private fun chatHubs() = Regex("\"hub\":\"chat\"").findAll(URL(app.backend.baseUrl() + "operator/hubs").readText()).count()

    /**
     * Sets the active network before telling the callbacks, so a callback that asks the manager
     * sees the new state. It then notifies every registered callback with lost or available, and
     * idles the looper so the work they post runs.
     */
    private fun network(info: NetworkInfo?, lost: Boolean) {
        connectivity.setActiveNetworkInfo(info)
        connectivity.networkCallbacks.forEach { if (lost) it.onLost(ShadowNetwork.newInstance(1)) else it.onAvailable(ShadowNetwork.newInstance(1)) }
        app.idle()
    }

    @Test
    fun theChatHubReconnectsWhenTheNetworkComesBack() {
        app.signInToTabs()
        app.start(Intent(context, AppActivity::class.java).putExtra("notify_type", "CHAT_NEW_MESSAGE"))
        app.waitUntil { app.shows("Отчётность будет готова") && chatHubs() == 1 }
        // Saved here because after network(null) the manager reports no active network, and this
        // value is handed back when the network returns.
        val online = manager.activeNetworkInfo

        network(null, lost = true)
        (URL(app.backend.baseUrl() + "operator/hubs/drop?hub=chat").openConnection() as HttpURLConnection)
            .apply { requestMethod = "POST" }.responseCode
        app.waitUntil { chatHubs() == 0 }
        // Thirty rounds of 100 ms, each advancing both real time and looper time.
        repeat(30) { Thread.sleep(100); app.idle(100) } // the app hears the hub's close
        network(online, lost = false)

        app.waitUntil { chatHubs() == 1 }
    }

    @Test
    fun theChatMarksItselfReadWhenTheConnectionComesBack() {
        app.signInToTabs()
        app.openTab(StringIds.chatTabTitle)
        app.waitUntil { app.shows("Отчётность будет готова") && chatHubs() == 1 }
        val online = manager.activeNetworkInfo

        network(null, lost = true)
        app.operator("hubs/drop?hub=chat")
        app.waitUntil { chatHubs() == 0 }
        app.operator("chat/messages", """{"Text":"Пока вас не было"}""")
        repeat(30) { Thread.sleep(100); app.idle(100) }
        // A message posted while offline must still be unread here, so the later count of 0 can
        // only come from the app marking it read after it reconnects.
        check(unread() > 0)
        network(online, lost = false)

        app.waitUntil { app.shows("Пока вас не было") && unread() == 0 }
    }

    @Test
    fun aChatWhoseHistoryFailedLoadsAndMarksReadWhenTheNetworkComesBack() {
        // With the outage on, the history request fails, so the chat shows its retry text instead
        // of messages while its hub still opens.
        app.signInToTabs().operator("chat/outage?on=true")
        app.openTab(StringIds.chatTabTitle)
        app.waitUntil { app.shows(app.string(StringIds.retry)) && chatHubs() == 1 }
        val online = manager.activeNetworkInfo

        network(null, lost = true)
        app.operator("hubs/drop?hub=chat")
        app.waitUntil { chatHubs() == 0 }
        app.operator("chat/messages", """{"Text":"Пока вас не было"}""")
        // The outage ends before the network returns, so the history load that follows
        // reconnection can succeed.
        app.operator("chat/outage?on=false")
        network(online, lost = false)

        app.waitUntil { app.shows("Пока вас не было") && unread() == 0 }
    }

    /**
     * Reads the first count field from the unread endpoint; the !! fails the test when the
     * response has no such field.
     */
    private fun unread() = Regex("\"count\":(\\d+)").find(app.api("chatplatform/api/messages/unread"))!!.groupValues[1].toInt()

    @Test
    fun leavingTheChatClosesItsHub() {
        app.signInToTabs()
        app.openTab(StringIds.chatTabTitle)
        app.waitUntil { app.shows("Отчётность будет готова") && chatHubs() == 1 }
        // Switching to another tab must close the chat hub, which the backend's hub count then
        // shows as 0.
        app.selectTab(StringIds.moreTabTitle)
        app.waitUntil { chatHubs() == 0 }
    }
}
