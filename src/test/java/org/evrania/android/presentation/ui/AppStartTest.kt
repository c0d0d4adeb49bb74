/*
 * Starts AppActivity cold under Robolectric against a local Backend and checks which screen
 * follows the intro for three stored states: nothing, a session with a PIN, and preferences
 * holding only a token and logged_in. The server address goes into the evrania.server property as
 * the first field is set, ahead of any activity; init swaps RxJava's computation scheduler for a
 * TestScheduler and pauses the Choreographer, and @After undoes both and stops the backend.
 * afterIntro moves both clocks past the intro, and top and screen read the backstack's top key and
 * the fragment tagged by its describe().
 */
package org.evrania.android.presentation.ui

import android.os.Looper
import app.intro.DifferentStarKey
import app.intro.IntroFragment
import app.login.LoginFragment
import app.login.LoginKey
import app.pin.PinFragment
import app.pin.PinKey
import app.setup.PreferencesHelper
import com.zhuinden.simplestack.navigator.Navigator
import kotlinx.coroutines.runBlocking
import legalform.SelectLegalFormKey
import navigation.BaseNavigationKey
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import stubs.backend.Backend
import testing.newAuthProvider

/** The app starts from AppActivity: the intro, then the screen the stored state leads to. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * start(0) asks for a free port; Kotlin runs field initialisers and init in order, so the
     * property is set before the scheduler swap and before any test body.
     */
    private val backend = Backend().start(0).also { System.setProperty("evrania.server", it.baseUrl()) }

    // The intro's one-second timer runs on this clock, so a slow start can't pass it before the intro is seen.
    private val timers = TestScheduler()

    init {
        // The login screen's progress button animates for ever: frames come only as the clock is moved.
        ShadowChoreographer.setPaused(true)
        RxJavaPlugins.setComputationSchedulerHandler { timers }
    }

    @After
    fun stop() {
        // Restores RxJava's default schedulers so the TestScheduler does not reach the next test.
        RxJavaPlugins.reset()
        System.clearProperty("evrania.server")
        backend.stop()
    }

    @Test
    fun freshInstallShowsTheIntroThenLogin() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        assertTrue(screen(activity) is IntroFragment && top(activity) is DifferentStarKey)

        afterIntro()

        assertTrue(top(activity) is LoginKey && screen(activity) is LoginFragment)
    }

    @Test
    fun storedSessionWithPinShowsThePinCheck() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferencesHelper(context)
        val auth = newAuthProvider()
        auth.authenticate("user@example.com", "secret1")
        auth.savePin("1234", "")

        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        afterIntro()

        assertTrue(top(activity) is PinKey && screen(activity) is PinFragment)
    }

    @Test
    fun registrationWaitingForItsLegalFormComesBackToIt() {
        // Writes only a token and logged_in straight into evrania_prefs; commit, unlike apply, has
        // written them before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("evrania_prefs", 0).edit()
            .putString("access_token", "token").putBoolean("logged_in", true).commit()

        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        afterIntro()

        assertTrue(top(activity) is SelectLegalFormKey)
    }

    private fun afterIntro() {
        // One second on the TestScheduler fires the intro's timer; half a second of main-looper
        // time then runs what it queued so the next screen's fragment is in place.
        timers.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun top(activity: AppActivity): Any = Navigator.getBackstack(activity).top()

    /**
     * The cast fails if the top key is not a BaseNavigationKey; otherwise the fragment is looked
     * up by the tag its describe() returns.
     */
    private fun screen(activity: AppActivity) =
        activity.supportFragmentManager.findFragmentByTag((top(activity) as BaseNavigationKey).describe())
}
