/*
 * Opens the debug screen over the main screen and checks that its field shows the backend's base
 * URL. It then taps the button and polls the backend's operator/push record over plain HTTP until
 * the test message text appears, which proves that the button made the backend send a push.
 */
package app.settings

import com.zhuinden.simplestack.navigator.Navigator
import org.evrania.android.databinding.ActivityDebugBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class DebugTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    @Test
    fun debugKeyShowsTheEndpointsAndSendsATestPush() {
        app.signInToTabs().start()
        app.waitUntil { app.top() is app.main.MainScreenKey }
        Navigator.getBackstack(app.activity).goTo(DebugKey())
        app.waitUntil { app.top() is DebugKey && app.fragment()?.view != null }
        val binding = ActivityDebugBinding.bind(app.fragment()!!.requireView())
        assertEquals(app.backend.baseUrl(), binding.editText2.text.toString())

        binding.materialButton2.performClick()
        app.waitUntil { pushes().contains("Hello, world!") }
    }

    private fun pushes() = java.net.URL(app.backend.baseUrl() + "operator/push").readText()
}
