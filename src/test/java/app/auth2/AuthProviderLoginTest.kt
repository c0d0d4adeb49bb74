/*
 * Logs in through the auth provider against a local backend started on a free port. The backend's
 * base URL is put in a system property before the provider is built. A good password must leave a
 * non-expired Bearer authorization. A wrong one must come back as HTTP 400 with invalid_grant in
 * the body and leave the provider unauthorized.
 */
package app.auth2

import android.app.Application
import app.setup.PreferencesHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.backend.Backend
import testing.newAuthProvider

/** E-mail and password login through the app's OAuth client against the stand-in of the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthProviderLoginTest {

    /**
     * start(0) lets the system pick the port. The property is set in this initializer, so it
     * already exists when newAuthProvider runs three lines below.
     */
    private val backend = Backend().start(0).also { System.setProperty("evrania.server", it.baseUrl()) }
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesHelper(context)
    private val authProvider = newAuthProvider()

    /**
     * Clears the property and stops the server, so the next test's backend publishes its own URL.
     */
    @After
    fun stop() {
        System.clearProperty("evrania.server")
        backend.stop()
    }

    @Test
    fun goodPasswordStoresTheTokens() = runBlocking {
        authProvider.authenticate("user@example.com", "secret1")

        assertTrue(authProvider.isAuthorized())
        assertFalse(authProvider.isExpired())
        assertTrue(authProvider.getAuthorization()!!.startsWith("Bearer "))
    }

    @Test
    fun wrongPasswordIsRefusedAndStoresNothing() = runBlocking {
        // runCatching keeps the exception, so its status code and error body can be checked
        // instead of the test failing at the call.
        val error = runCatching { authProvider.authenticate("user@example.com", "wrong1") }.exceptionOrNull()

        assertEquals(400, (error as HttpException).code())
        assertTrue(error.response()!!.errorBody()!!.string().contains("invalid_grant"))
        assertFalse(authProvider.isAuthorized())
    }
}
