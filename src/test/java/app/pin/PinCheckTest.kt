/*
 * Starts the app with a saved PIN so the PIN check opens, then presses keys to test the right PIN,
 * wrong PINs below and at the attempt limit, and the logout dialog. A Session on the application
 * context reads and writes the same stored failed-attempt count and PIN hash as the app, so tests
 * preset the count before start and read it afterwards. With 3 preset, one wrong PIN makes 4 and
 * the screen stays. With 4 preset, one wrong PIN shows the attempts message, clears the hash and
 * the token and leaves login as the only key.
 */
package app.pin

import app.R
import app.login.LoginKey
import app.main.MainScreenKey
import app.setup.PreferencesHelper
import com.zhuinden.simplestack.navigator.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pin.Session
import testing.AppDriver

/** The PIN check at start: the right PIN, wrong ones as the code counts them, the logout dialog and exit. */
@RunWith(RobolectricTestRunner::class)
class PinCheckTest {
    private val app = AppDriver()
    private val context = RuntimeEnvironment.getApplication()
    private val session = Session(context, PreferencesHelper(context))

    @After fun stop() = app.stop()

    /**
     * Presets the count before start, then waits until the keypad digit 5 is shown and 300 ms more
     * before any key is pressed.
     */
    private fun startAtThePinCheck(failedAttempts: Int = 0) {
        app.signIn().savePin("1234", "")
        session.failedAttempts = failedAttempts
        app.start()
        app.waitUntil { app.top() is PinKey && app.shows("5") }
        app.idle(300)
    }

    private fun openLogoutDialog() {
        app.click(app.string(R.string.check_pin_exit_text))
        app.waitUntil { app.shows(app.string(R.string.logout_message)) }
    }

    @Test
    fun theRightPinOpensTheMainScreenAndClearsTheCount() {
        startAtThePinCheck(failedAttempts = 2)
        app.pressPin("1234")
        app.waitUntil { app.top() is MainScreenKey }
        assertEquals(0, session.failedAttempts)
    }

    @Test
    fun aWrongPinWithAttemptsLeftIsCountedOnTheSameScreen() {
        startAtThePinCheck(failedAttempts = 3)
        app.pressPin("1111")
        app.waitUntil { session.failedAttempts == 4 }
        // Extra looper time lets any delayed message or navigation run before the checks that none
        // of it happened.
        app.idle(1500)
        assertTrue(app.top() is PinKey)
        // Below the limit, neither the PIN hash nor the access token is cleared.
        assertTrue(session.pinHash != null && PreferencesHelper(context).getAccessToken() != null)
        assertFalse(app.shows(app.string(R.string.attempts_message)))
    }

    @Test
    fun theWrongPinAtTheLimitShowsTheMessageAndEndsTheSessionForLogin() {
        startAtThePinCheck(failedAttempts = 4)
        app.pressPin("1111")
        app.waitUntil { app.shows(app.string(R.string.attempts_message)) }
        app.waitUntil { app.top() is LoginKey }
        assertNull(session.pinHash)
        assertNull(PreferencesHelper(context).getAccessToken())
        // Login replaces the whole history instead of being pushed over the PIN check.
        assertEquals(1, Navigator.getBackstack(app.activity).getHistory<Any>().size)
    }

    @Test
    fun theLogoutDialogCanBeCancelledAndBackLeavesTheApp() {
        startAtThePinCheck()
        openLogoutDialog()
        app.click(app.string(R.string.logout_cancel))
        assertFalse(app.shows(app.string(R.string.logout_message)))

        // Back on the PIN check finishes the activity rather than popping the PinKey.
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.top() is PinKey && app.activity.isFinishing)
    }

    @Test
    fun confirmingTheLogoutEndsTheSessionAndLeavesForTheLoginScreen() {
        startAtThePinCheck()
        openLogoutDialog()
        app.click(app.string(R.string.logout_confirm))
        app.waitUntil { app.top() is LoginKey }
        assertNull(PreferencesHelper(context).getAccessToken())
        assertEquals(1, Navigator.getBackstack(app.activity).getHistory<Any>().size)
    }
}
