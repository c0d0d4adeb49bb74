package app.attachments2

import com.google.firebase.FirebaseApp
import com.microsoft.appcenter.AppCenter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** The crash reporters are the real App Center and Crashlytics; outside a staging build nothing is sent. */
@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    @Test
    fun resumingTheAppStartsNoRemoteReporter() {
        app.start()

        assertFalse(AppCenter.isConfigured())
        assertTrue(FirebaseApp.getApps(app.activity).isEmpty())
    }
}
