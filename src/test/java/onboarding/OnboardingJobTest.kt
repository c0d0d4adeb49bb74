/*
 * Walks a first login through onboarding with AppDriver: a signed-in user whose onboarding was
 * never marked shown starts at OnboardingKey on the first page. Two untitled clicks move through
 * the page titles, and the labelled button on the third page finishes into MainFragment with its
 * bottom navigation.
 */
package onboarding

import app.main.MainFragment
import app.resources.StringIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    @Test
    fun firstLoginWalksThePagesWithNextAndSkipFinishesToMain() {
        val auth = app.signIn()
        app.start()
        app.waitUntil { app.top() is OnboardingKey && app.shows(app.string(StringIds.firstPageTitle)) }

        app.clickUntitled() // next
        app.waitUntil { app.shows(app.string(StringIds.secondPageTitle)) }
        app.clickUntitled()
        app.waitUntil { app.shows(app.string(StringIds.thirdPageTitle)) }
        app.click(app.string(StringIds.onboardingButtonLabel)) // skip

        app.waitUntil { app.fragment() is MainFragment && app.views<BottomNavigationView>().isNotEmpty() }
        // Finishing must have stored the onboarding status on the auth object that signIn
        // returned.
        assertTrue(auth.getOnboardingStatus())
    }
}
