/*
 * Checks fingerprint login through AppDriver on Robolectric's fingerprint shadow. Before each test
 * the device reports fingerprint hardware, the permission and one enrolled finger, and
 * AndroidKeyStoreStandIn is installed. Scans are played through `sensor`, the shadow behind the
 * application's FingerprintManager: authenticationSucceeds and authenticationFails answer the scan
 * the app has started. Each test waits on screen state with app.waitUntil instead of fixed delays,
 * and @After stops the driver.
 */
package fingerprint

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import app.R
import app.main.MainScreenKey
import app.pin.PinKey
import app.setup.PreferencesHelper
import onboarding.OnboardingKey
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import testing.AndroidKeyStoreStandIn
import testing.AppDriver
import tormetix.TormeTixKey

/** Fingerprint setup after a new PIN, and unlock at the PIN check, on Robolectric's fingerprint device. */
@RunWith(RobolectricTestRunner::class)
class FingerprintJobTest {
    private val app = AppDriver()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Extracted once from the application's own FingerprintManager, so its scan results reach the
     * listener the app registered on that service.
     */
    private val sensor: ShadowFingerprintManager = Shadow.extract(context.getSystemService(FingerprintManager::class.java))

    @Before
    fun device() {
        AndroidKeyStoreStandIn.install()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        shadowOf(context).grantPermissions(Manifest.permission.USE_FINGERPRINT) // granted at install on a device
        sensor.setIsHardwareDetected(true)
        // One enrolled finger, so the device counts as having fingerprints enrolled.
        sensor.setDefaultFingerprints(1)
    }

    @After fun stop() = app.stop()

    /** A set PIN with fingerprint login on: the app starts at the PIN check, which scans at once. */
    private fun startAtThePinCheckWhileItScans() {
        // A signed-in session with PIN 1234 saved and fingerprint login switched on in the
        // preferences, all before start, so launch lands on the PIN check.
        app.signIn().savePin("1234", "")
        PreferencesHelper(context).setFingerprintEnabled(true)
        app.start()
        // Waiting for the exit label as well as PinKey makes sure the PIN screen's views are up
        // before a test scans or clicks.
        app.waitUntil { app.top() is PinKey && app.shows(app.string(R.string.exit_button_label)) }
    }

    @Test
    fun aNewPinOffersTheFingerprintAndARecognisedFingerTurnsItsLoginOn() {
        // The PIN is typed twice, as entry and confirmation; the wait then requires TormeTixKey on
        // top with its fragment resumed, so the scan below answers an authentication that has
        // started.
        app.logInToPinSetup()
        app.pressPin("1234")
        app.pressPin("1234")
        app.waitUntil { app.top() is TormeTixKey && app.fragment()?.isResumed == true }

        sensor.authenticationSucceeds()
        app.waitUntil { app.shows(app.string(R.string.fingerprint_dialog_message)) }
        // By the time the dialog's message shows, the scan has already turned fingerprint login
        // on; its button then continues to onboarding.
        assertTrue(PreferencesHelper(context).isFingerprintEnabled())
        app.click(app.string(R.string.fingerprint_dialog_button))
        app.waitUntil { app.top() is OnboardingKey }
    }

    @Test
    fun theFingerprintUnlocksThePinCheckAfterAFailedScan() {
        startAtThePinCheckWhileItScans()

        // A failed scan shows the failure text but leaves the PIN check on top; only the next
        // successful scan opens the main screen.
        sensor.authenticationFails()
        app.waitUntil { app.shows(app.string(R.string.fingerprint_failed)) }
        assertTrue(app.top() is PinKey)
        sensor.authenticationSucceeds()
        app.waitUntil { app.top() is MainScreenKey }
    }

    @Test
    fun theExitRowUnderTheScanAsksToLogOut() {
        startAtThePinCheckWhileItScans()

        app.click(app.string(R.string.exit_button_label)) // the row under the keypad, the last one so worded
        // The click asks for confirmation under the logout title instead of logging out at once.
        app.waitUntil { app.shows(app.string(R.string.logout_title)) }
    }
}
