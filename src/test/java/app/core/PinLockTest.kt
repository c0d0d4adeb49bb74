/*
 * Sends the signed-in app to the background for a set time through the Robolectric activity
 * controller, then checks what the Navigator puts on top when it returns. The two tests bracket
 * the limit: 119 seconds keeps the main screen, 120 seconds puts a PIN check on top. A PIN screen
 * that is already on top is not stacked a second time.
 */
package app.core

import app.main.MainScreenKey
import app.pin.PinKey
import com.zhuinden.simplestack.navigator.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pin.PinOperation
import testing.AppDriver

/** The PIN lock: two minutes in the background bring the PIN check over the app, but not over the PIN screen. */
@RunWith(RobolectricTestRunner::class)
class PinLockTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /**
     * Pause and stop, advance the looper clock by ms, then start and resume, so the app sees
     * exactly that gap between onStop and onStart.
     */
    private fun background(ms: Long) {
        app.controller.pause().stop()
        app.idle(ms)
        app.controller.start().resume()
        app.idle()
    }

    @Test
    fun twoMinutesInTheBackgroundBringThePinCheckOverTheMainScreen() {
        val auth = app.signIn().apply { setOnboardingShown(true) }
        app.start(null)
        app.waitUntil { app.top() is MainScreenKey }
        // The PIN is saved only after the main screen is shown, so the launch itself opens no PIN
        // check.
        auth.savePin("1234", "")

        background(119_000)
        assertTrue(app.top() is MainScreenKey)
        background(120_000)
        assertEquals(PinOperation.CHECK_PIN_RUNNING, (app.top() as PinKey).pinMode)
    }

    @Test
    fun thePinScreenGetsNoSecondPinCheck() {
        app.signIn().savePin("1234", "")
        app.start(null)
        app.waitUntil { app.top() is PinKey }

        background(120_000)
        // A history of one key means no second PinKey was pushed over the first.
        assertEquals(1, Navigator.getBackstack(app.activity).getHistory<Any>().size)
    }
}
