/*
 * Runs logout end to end through AppDriver. A signed-in user with onboarding already marked shown
 * reaches the main screen, the profile key is pushed onto the backstack, and the toolbar's menu
 * action opens a dialog whose first button confirms. The test then waits for LoginKey and checks
 * that the auth object from signIn is neither authorised nor keeps its onboarding status.
 */
package profile

import android.view.View
import app.login.LoginKey
import app.main.MainScreenKey
import com.zhuinden.simplestack.navigator.Navigator
import org.evrania.android.R
import org.evrania.android.databinding.ActivityProfileBinding
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/** Logout from the profile screen ends the session and returns to login. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    @Test
    fun logoutClearsTheSessionAndReturnsToLogin() {
        val auth = app.signIn().apply { setOnboardingShown(true) }
        app.start()
        app.waitUntil { app.top() is MainScreenKey }
        Navigator.getBackstack(app.activity).goTo(ProfileKey())
        // The divider appearing shows the profile layout is inflated, so binding it below finds
        // the toolbar.
        app.waitUntil { app.fragment()?.view?.findViewById<View>(R.id.divider) != null }

        ActivityProfileBinding.bind(app.fragment()!!.requireView()).toolbar.menu.performIdentifierAction(R.id.menu_action, 0)
        // The latest dialog is the one the menu action just opened; its first button confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogFirstButton)!!.performClick()

        app.waitUntil { app.top() is LoginKey }
        assertFalse(auth.isAuthorized() || auth.getOnboardingStatus())
    }
}
