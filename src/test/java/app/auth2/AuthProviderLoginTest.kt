package app.auth2

import android.app.Application
import app.chat3.DatabaseManager
import app.injection.AppApiModule
import app.setup.PreferencesHelper
import com.google.gson.GsonBuilder
import fingerprint.FingerprintAuthenticator
import hashing.Md5Hasher
import hashing.Metrics
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.evrania.android.data.remote.typeadapters.DateAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pin.Session
import retrofit2.HttpException
import stubs.backend.Backend

/** E-mail and password login through the app's OAuth client against the stand-in of the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthProviderLoginTest {

    private val backend = Backend().start(0)
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesHelper(context)
    private val authProvider: AuthProvider

    init {
        System.setProperty("evrania.server", backend.baseUrl())
        val appInfo = AppInfo(context)
        val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateAdapter()).create()
        val appApi = AppApiModule().provideApiService(EndpointSettings(context, appInfo), appInfo, gson, context)
        authProvider = AuthProvider(
            preferences, DatabaseManager(context), Session(context, preferences),
            FingerprintAuthenticator(context, preferences), appApi, Md5Hasher(), Metrics()
        )
    }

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
        val error = runCatching { authProvider.authenticate("user@example.com", "wrong1") }.exceptionOrNull()

        assertEquals(400, (error as HttpException).code())
        assertTrue(error.response()!!.errorBody()!!.string().contains("invalid_grant"))
        assertFalse(authProvider.isAuthorized())
    }
}
