/*
 * Walks phone registration through the Compose screens: requesting an SMS code from the login
 * screen, typing the code read back from the backend's SMS log, filling the registration form and
 * choosing a legal form. Compose nodes are driven through their semantics actions, SetText and
 * OnClick, taken from AppDriver's nodes(). smsSent counts the codes sent to one phone, so tests
 * can show that a second request within the timer sends none, that resend sends one more and that
 * a phone already registered gets a login code. One test reaches the resend timer by reflection
 * and sets its countdown to 0 at once.
 */
package app.registration

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties
import app.R
import app.resources.StringIds
import app.setup.PreferencesHelper
import legalform.SelectLegalFormKey
import app.attachments2.ResendTimer
import app.main.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.MutableStateFlow
import org.evrania.android.EvraNiaApplication
import org.evrania.android.data.model.registration.TimeBeforeResendSms
import org.junit.Assert.assertFalse
import app.login.LoginKey
import app.registration.smsresend.PhoneRegistrationKey
import app.registration.taxforms.RegistrationKey
import checksmscode.CheckSmsCodeKey
import com.zhuinden.simplestack.navigator.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppDriver

/** Registration by phone: the SMS request, the code check and the tax-form screen, from AppActivity. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON) // the app is made after AppDriver has pointed it at the stand-in
class RegistrationJobsTest {
    private val app = AppDriver()

    @After fun stop() = app.stop()

    /**
     * The response's codes come as the last one and then every one, so dropping the first leaves
     * one entry per SMS sent; the list is empty when none was sent.
     */
    private fun smsSent(phone: String = "79991234567"): List<String> =
        Regex("\"code\":\"([^\"]+)\"").findAll(java.net.URL(app.backend.baseUrl() + "operator/sms?phone=" + phone).readText())
            .map { it.groupValues[1] }.drop(1).toList() // "last", then "all"

    private fun typeCode(code: String) {
        // The last node that accepts SetText is taken as the code field, and the code is set as
        // one piece of text.
        app.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        app.idle()
    }

    private fun requestCode(phone: String = "79991234567") {
        app.start()
        app.waitUntil { app.top() is LoginKey && app.shows(app.string(R.string.text_email)) }
        app.click(app.string(R.string.text_no_account))
        app.waitUntil { app.top() is PhoneRegistrationKey && app.shows("+7") }
        app.type("+7", phone)
        app.clickUntitled()
        // The code screen shows the phone's last seven digits grouped 3-2-2, so 79991234567 gives
        // 123-45-67.
        app.waitUntil { app.top() is CheckSmsCodeKey && app.shows(phone.takeLast(7).replace(Regex("(...)(..)(..)"), "$1-$2-$3")) }
    }

    @Test
    fun phoneRequestSendsTheSmsAndASecondRequestWithinTheTimerGoesStraightToTheCode() {
        requestCode()
        assertEquals(1, smsSent().size)

        // Going back to the phone screen and sending again within the timer must open the code
        // screen without a new SMS.
        Navigator.getBackstack(app.activity).goBack()
        app.waitUntil { app.top() is PhoneRegistrationKey && app.shows("+7") }
        app.idle(300)
        app.clickUntitled()
        app.waitUntil { app.top() is CheckSmsCodeKey }
        assertEquals(1, smsSent().size)
    }

    private fun fillRegistration(phone: String = "79991234567") {
        requestCode(phone)
        app.idle(300)
        // The newest code sent to this phone is the right one to type.
        typeCode(smsSent(phone).last())
        app.waitUntil { app.top() is RegistrationKey && app.shows("ФИО") }
        app.idle(300)
        app.type(app.string(R.string.text_email), "new@example.com")
        app.type("ФИО", "Иванов Иван")
        app.nodes().last { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } // the consent
            .config[SemanticsActions.OnClick].action!!.invoke()
        app.idle()
    }

    private fun registerWithoutInn() {
        fillRegistration()
        app.click("Продолжить")
        app.waitUntil { app.top() is SelectLegalFormKey && app.shows("ООО") }
    }

    @Test
    fun rightCodeAndTaxFormRegistrationStoreTheTokenAndGoOnToTheLegalForm() {
        registerWithoutInn()

        val prefs = PreferencesHelper(app.activity)
        assertTrue(prefs.getAccessToken()!!.isNotEmpty())
        assertTrue(prefs.isLoggedIn) // what the intro reads to come back to the legal form
    }

    @Test
    fun legalFormChoiceReachesTheStandInAndTheCompletionDialogLeadsToMain() {
        registerWithoutInn()
        app.idle(300)

        app.nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .config[SemanticsActions.OnClick].action!!.invoke() // the OOO card's button
        // Shown once the stand-in has taken the choice; its button ends the registration on the main screen.
        app.waitUntil { app.shows(app.string(StringIds.registrationCompleteMessage)) }
        app.click(app.string(StringIds.registrationCompleteButton))
        app.waitUntil { app.fragment() is MainFragment && app.views<BottomNavigationView>().isNotEmpty() }
        // Once the registration is complete, the flag that brings the intro back to the legal form
        // is cleared.
        assertFalse(PreferencesHelper(app.activity).isLoggedIn)
    }

    @Test
    fun wrongCodeShowsTheServersMessageAndResendOpensWhenTheCountdownEnds() {
        requestCode()
        app.idle(300)
        // Picks a code that cannot be the one sent: 111111 when 000000 was sent, otherwise 000000.
        typeCode(if (smsSent().last() == "000000") "111111" else "000000")
        app.waitUntil { app.showsView("Wrong confirmation code") }
        assertTrue(app.top() is CheckSmsCodeKey)

        val resend = app.string(R.string.resend_code)
        assertFalse(app.shows(resend)) // the countdown shows instead
        // The shared countdown reaches 0 at once instead of after its 50 seconds.
        val component = (app.activity.application as EvraNiaApplication).applicationComponent
        // The component's private field named reportListProvider holds the provider whose get()
        // returns the shared ResendTimer.
        val timer = (component.javaClass.getDeclaredField("reportListProvider").apply { isAccessible = true }
            .get(component) as javax.inject.Provider<*>).get() as ResendTimer
        // The countdown is cancelled before its private countdownState flow is set to 0, and the
        // screen watches that flow to show the resend text.
        timer.cancelCountdown()
        @Suppress("UNCHECKED_CAST")
        (ResendTimer::class.java.getDeclaredField("countdownState").apply { isAccessible = true }.get(timer)
            as MutableStateFlow<TimeBeforeResendSms>).value = TimeBeforeResendSms(0)
        app.waitUntil { app.shows(resend) }
        app.click(resend)
        // Resend sends a second SMS and hides the resend text again while a new countdown runs.
        app.waitUntil { smsSent().size == 2 && !app.shows(resend) }
    }

    @Test
    fun innTakesTwelveDigitsAtMostPatentOnlyWithTwelveAndARegisteredPhoneGetsALoginCode() {
        fillRegistration("79990000001") // the seed account's phone
        val inn = app.string(StringIds.secondLabelTitle)
        val patent = app.string(StringIds.taxFormPatent)
        // The chips laid out now (the lazy row keeps a removed one unplaced), "+" marking the selected ones.
        fun chips() = app.nodes().filter { it.layoutInfo.isPlaced && it.config.getOrNull(SemanticsProperties.Selected) != null }
            .map { it.config[SemanticsProperties.Text].joinToString() + if (it.config[SemanticsProperties.Selected]) "+" else "" }.toSet()
        // With no INN typed, the patent chip is not offered and nothing is selected.
        assertEquals(setOf("УСН", "ЕНВД", "ОСНО"), chips())
        // A twelve-digit INN adds the patent chip, which the click then selects.
        app.type(inn, "500100732259")
        app.click(patent)
        assertEquals(setOf("УСН", "ЕНВД", patent + "+", "ОСНО"), chips())
        app.type(inn, "5001007322591") // a 13th digit is refused
        // The field keeps the first twelve digits.
        assertTrue(app.texts().contains("500100732259"))
        app.type(inn, "7707083893") // PATENT goes, and the selection with it
        assertEquals(setOf("УСН", "ЕНВД", "ОСНО"), chips())

        app.click("Продолжить")
        // This phone already has an account, so continuing shows the already-registered message
        // instead of the legal forms.
        app.waitUntil { app.shows(app.string(StringIds.alreadyRegisteredMessage)) }
        app.click(app.string(StringIds.ok))
        app.waitUntil { app.top() is LoginKey }
        assertEquals(2, smsSent("79990000001").size) // the registration code, then the login code
    }
}
