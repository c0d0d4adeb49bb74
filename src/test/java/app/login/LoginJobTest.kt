/*
 * Logs in with e-mail and password from a fresh AppActivity against the backend that AppDriver
 * serves. A shared helper waits for the login screen, types both fields and presses the button.
 * The outcome is read from the Navigator's top key and history, the stored access token, the field
 * error texts or the latest toast. LazyApplication keeps the application from being made before
 * AppDriver exists.
 */
package app.login

import app.R
import app.pin.PinKey
import app.resources.StringIds
import app.setup.PreferencesHelper
import com.zhuinden.simplestack.navigator.Navigator
import onboarding.OnboardingKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** E-mail and password login from AppActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON) // the app is made after AppDriver has pointed it at the stand-in
class LoginJobTest {
    private val app = AppDriver()

    @After fun stop() = app.stop()

    /**
     * Waits for the login key and its e-mail field, then gives the looper 300 ms more before
     * typing.
     */
    private fun login(email: String, password: String) {
        app.start()
        app.waitUntil { app.top() is LoginKey && app.shows(app.string(R.string.text_email)) }
        app.idle(300)
        app.type(app.string(R.string.text_email), email)
        app.type(app.string(R.string.text_password), password)
        app.clickUntitled()
    }

    @Test
    fun firstLoginStoresTheTokensAndGoesToOnboardingWithThePinSetupOnTop() {
        login("user@example.com", "secret1")

        app.waitUntil { app.top() is PinKey }
        // Index 0 is the bottom of the history: onboarding stays below the PIN setup pushed over
        // it.
        assertTrue(Navigator.getBackstack(app.activity).getHistory<Any>()[0] is OnboardingKey)
        val prefs = PreferencesHelper(app.activity)
        // A non-empty access token shows the login response was stored.
        assertTrue(prefs.getAccessToken()!!.isNotEmpty())
    }

    @Test
    fun badEmailAndShortPasswordShowTheirFieldErrorsAndStay() {
        login("user@", "12345")

        assertTrue(app.shows(app.string(StringIds.errorInvalidEmail)))
        // 6 is the minimum length formatted into the message; the five-character password is below
        // it.
        assertTrue(app.shows(app.activity.getString(StringIds.errorShortPassword, 6)))
        assertTrue(app.top() is LoginKey)
    }

    @Test
    fun wrongPasswordShowsTheServersErrorText() {
        login("user@example.com", "wrong12")

        app.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast must show the server's own error text as it came.
        assertEquals("Invalid login or password", ShadowToast.getTextOfLatestToast())
        assertTrue(app.top() is LoginKey)
    }
}
