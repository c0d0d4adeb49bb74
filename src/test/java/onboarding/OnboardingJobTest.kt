package onboarding

import app.main.MainScreenKey
import app.resources.StringIds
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
    fun firstLoginShowsTheOnboardingAndItsButtonFinishesToMain() {
        val auth = app.signIn()
        app.start()
        app.waitUntil { app.top() is OnboardingKey && app.shows(app.string(StringIds.onboardingButtonLabel)) }

        app.click(app.string(StringIds.onboardingButtonLabel))

        app.waitUntil { app.top() is MainScreenKey }
        assertTrue(auth.getOnboardingStatus())
    }
}
