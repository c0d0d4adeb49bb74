package app.registration

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties
import app.R
import app.resources.StringIds
import app.setup.PreferencesHelper
import legalform.SelectLegalFormKey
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

    private fun smsSent(): List<String> =
        Regex("\"code\":\"(\\d+)\"").findAll(java.net.URL(app.backend.baseUrl() + "operator/sms?phone=79991234567").readText())
            .map { it.groupValues[1] }.drop(1).toList() // "last", then "all"

    private fun typeCode(code: String) {
        app.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        app.idle()
    }

    private fun requestCode() {
        app.start()
        app.waitUntil { app.top() is LoginKey && app.shows(app.string(R.string.text_email)) }
        app.click(app.string(R.string.text_no_account))
        app.waitUntil { app.top() is PhoneRegistrationKey && app.shows("+7") }
        app.type("+7", "79991234567")
        app.clickUntitled()
        app.waitUntil { app.top() is CheckSmsCodeKey && app.shows("123-45-67") }
    }

    @Test
    fun phoneRequestSendsTheSmsAndASecondRequestWithinTheTimerGoesStraightToTheCode() {
        requestCode()
        assertEquals(1, smsSent().size)

        Navigator.getBackstack(app.activity).goBack()
        app.waitUntil { app.top() is PhoneRegistrationKey && app.shows("+7") }
        app.idle(300)
        app.clickUntitled()
        app.waitUntil { app.top() is CheckSmsCodeKey }
        assertEquals(1, smsSent().size)
    }

    private fun registerWithoutInn() {
        requestCode()
        app.idle(300)
        typeCode(smsSent().last())
        app.waitUntil { app.top() is RegistrationKey && app.shows("ФИО") }
        app.idle(300)
        app.type(app.string(R.string.text_email), "new@example.com")
        app.type("ФИО", "Иванов Иван")
        app.nodes().last { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } // the consent
            .config[SemanticsActions.OnClick].action!!.invoke()
        app.idle()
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
    fun legalFormChoiceReachesTheStandInAndShowsTheCompletionDialog() {
        registerWithoutInn()
        app.idle(300)

        app.nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .config[SemanticsActions.OnClick].action!!.invoke() // the OOO card's button
        // Shown once the stand-in has taken the choice. (Its button leads to the main screen, which doesn't start
        // under Robolectric yet: see the report of issue 6.)
        app.waitUntil { app.shows(app.string(StringIds.registrationCompleteMessage)) }
    }
}
