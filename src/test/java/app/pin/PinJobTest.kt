/*
 * Covers PIN creation after the first login, a mismatched confirmation, and a PIN change started
 * from the profile. Entering the same four digits twice stores their MD5 hex in Session and leads
 * on to TormeTixKey; a different second entry stores nothing. The change flow checks the current
 * PIN first, then takes the new one twice, and the stored hash is compared with Md5Hasher's output
 * for the expected digits.
 */
package app.pin

import app.R
import app.login.LoginKey
import app.main.MainScreenKey
import app.resources.StringIds
import app.setup.PreferencesHelper
import com.zhuinden.simplestack.navigator.Navigator
import hashing.Md5Hasher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pin.Session
import profile.openProfileFromMoreTab
import tormetix.TormeTixKey
import testing.AppDriver

/** The PIN after the first login (create and confirm) and at start (check). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON) // the app is made after AppDriver has pointed it at the stand-in
class PinJobTest {
    private val app = AppDriver()

    @After fun stop() = app.stop()

    @Test
    fun newPinIsConfirmedStoredAndFingerprintSetupFollows() {
        app.logInToPinSetup()
        app.pressPin("1234")
        app.pressPin("1234")
        // Waits until the next screen's fragment is resumed, then idles once more so the hash is
        // stored before it is read.
        app.waitUntil { app.top() is TormeTixKey && app.fragment()?.isResumed == true }
        app.idle()
        assertEquals(Md5Hasher().md5Hex("1234"), Session(app.activity, PreferencesHelper(app.activity)).pinHash)
    }

    @Test
    fun mismatchedConfirmationIsRefused() {
        app.logInToPinSetup()
        app.pressPin("1234")
        app.pressPin("5678")
        // A full second of looper time lets any delayed step run before the checks that the PIN
        // screen stayed and nothing was stored.
        app.idle(1000)
        assertTrue(app.top() is PinKey)
        assertEquals(null, Session(app.activity, PreferencesHelper(app.activity)).pinHash)
    }

    @Test
    fun aPinIsChangedAlsoWhenTheNewOneIsCorrectedWhileTyped() {
        app.signInToTabs().openTab(StringIds.moreTabTitle)
        app.auth.savePin("1234", "")
        app.openProfileFromMoreTab()
        // Clicking the role text opens the PIN check that comes before a PIN change; the keypad
        // digit 5 marks it as ready.
        app.view<android.view.View>(org.evrania.android.R.id.roleText).performClick()
        app.waitUntil { app.top() is PinKey && app.shows("5") }
        app.pressPin("1234")
        app.waitUntil { app.texts().any { it.equals(app.string(R.string.new_pin_title), ignoreCase = true) } }
        // The expected hash of 5689 shows how this entry works: 567, then the untitled button
        // takes off the 7, then 89 makes 5689, and the last call confirms it.
        app.pressPin("567")
        app.clickUntitled()
        app.pressPin("89")
        app.pressPin("5689")
        app.waitUntil { Session(app.activity, PreferencesHelper(app.activity)).pinHash == Md5Hasher().md5Hex("5689") }
    }
}
