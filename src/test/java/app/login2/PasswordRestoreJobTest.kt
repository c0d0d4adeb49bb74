package app.login2

import app.R
import app.login.LoginKey
import app.resources.StringIds
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppDriver

/** Password restore from the login screen against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON) // the app is made after AppDriver has pointed it at the stand-in
class PasswordRestoreJobTest {
    private val app = AppDriver()

    @After fun stop() = app.stop()

    /** Types the email on the login screen and follows "forgot password" with it. */
    private fun openRestoreFromLogin() {
        app.start()
        app.waitUntil { app.top() is LoginKey && app.shows(app.string(R.string.text_email)) }
        app.idle(300)
        app.type(app.string(R.string.text_email), "user@example.com")
        app.click(app.string(R.string.text_forgot_password))
        app.waitUntil { app.top() is PasswordRestoreKey && app.shows("user@example.com") }
    }

    @Test
    fun emailReachesTheStandInAndTheSuccessDialogLeadsBack() {
        openRestoreFromLogin()

        app.clickUntitled()
        app.waitUntil { app.shows(app.string(StringIds.ok)) }
        assertTrue(java.net.URL(app.backend.baseUrl() + "operator/mails").readText().contains("user@example.com"))

        app.click(app.string(StringIds.ok))
        app.waitUntil { app.top() is LoginKey }
    }

    @Test
    fun anEditedEmailOutlivesTheScreenBeingBuiltAgain() {
        openRestoreFromLogin()

        app.type("user@example.com", "other@example.com")
        val screen = app.fragment()!!
        // Its view is built again, as after a rotation; the view model stays.
        app.activity.supportFragmentManager.beginTransaction().detach(screen).commitNow()
        app.activity.supportFragmentManager.beginTransaction().attach(screen).commitNow()
        app.waitUntil { app.top() is PasswordRestoreKey && app.shows("other@example.com") }
    }
}
