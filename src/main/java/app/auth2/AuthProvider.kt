package app.auth2

import pin.PinException
import app.auth.AppApi
import app.chat3.DatabaseManager
import app.setup.PreferencesHelper
import fingerprint.FingerprintAuthenticator
import fingerprint.FingerprintCallback
import hashing.Md5Hasher
import hashing.Metrics
import org.evrania.android.data.remote.dataresponses.LoginParams
import org.evrania.android.data.remote.dataresponses.TokenResponse
import org.evrania.android.data.remote.requestparams.RestorePasswordParams
import pin.Session
import retrofit2.Call
import retrofit2.Response

/**
 * The signed-in state: OAuth login (code, then tokens), token expiry and refresh, log out, and the
 * PIN and fingerprint that lock the app.
 */
class AuthProvider(
    private val preferences: PreferencesHelper,
    private val databaseManager: DatabaseManager,
    private val session: Session,
    private val fingerprintAuthenticator: FingerprintAuthenticator,
    private val appApi: AppApi,
    private val md5Hasher: Md5Hasher,
    private val metrics: Metrics
) {

    /** Logs in with e-mail and password: a login code, exchanged for tokens that are kept. */
    suspend fun authenticate(login: String, password: String) {
        val codeVerifier = metrics.createCodeVerifier()
        val code = appApi.login(LoginParams(login, password)).code
        preferences.saveToken(appApi.getToken(code, codeVerifier))
    }

    suspend fun restorePassword(email: String) = appApi.restorePassword(RestorePasswordParams(email))

    /** Revokes the refresh token, then forgets tokens, PIN, settings and the cached data. */
    suspend fun logOut() {
        try {
            preferences.getRefreshToken()?.let { appApi.logout(it) }
        } finally {
            clearTokens(true)
            session.clear()
            preferences.clear()
        }
    }

    /** Signed in: an access token is kept (the PIN lock and pushes read this); false signs out. */
    var isLoggedIn: Boolean
        get() = isAuthorized()
        set(value) { if (!value) clearTokens(false) }

    fun isAuthorized(): Boolean = !preferences.getAccessToken().isNullOrEmpty()

    /** True once a kept access token has reached its expiry time. */
    fun isExpired(): Boolean {
        val expiresAt = preferences.getTokenExpiresAt()
        return isAuthorized() && expiresAt != 0L && System.currentTimeMillis() >= expiresAt
    }

    /** A refresh call made with the kept refresh token; executing it keeps the new tokens. */
    fun refresh(): Call<TokenResponse> =
        SavingCall(appApi.refreshTokenCall(preferences.getRefreshToken().orEmpty(), "refresh_token"))

    fun getAuthApi(): AuthApi = AuthApi()

    inner class AuthApi {
        /** Refreshes the tokens and keeps them; a dead refresh token gives 400 invalid_grant. */
        suspend fun refreshToken(): TokenResponse =
            appApi.refreshToken(preferences.getRefreshToken().orEmpty()).also(preferences::saveToken)
    }

    /** Ends a session the server no longer accepts: its tokens, data and PIN are dropped. */
    fun refreshSession() {
        clearTokens(true)
        session.clear()
    }

    /** Forgets the tokens and the logged-in flag; [clearData] also empties the database. */
    fun clearTokens(clearData: Boolean) {
        preferences.clearTokens()
        preferences.setLoggedIn(false)
        if (clearData) databaseManager.clearAllTablesAsync()
    }

    /** The raw access token, or null. */
    fun getToken(): String? = preferences.getAccessToken()

    /** "Bearer <token>", or null without a token. */
    fun getAuthorization(): String? = getToken()?.let { "Bearer $it" }

    /** "Bearer <token>", or an empty string without a token. */
    fun getAccessToken(): String = getAuthorization().orEmpty()

    fun hasPin(): Boolean = session.pinHash != null

    fun isPinSet(): Boolean = hasPin()

    fun hasSavedPin(): Boolean = hasPin()

    fun isPinEnabled(): Boolean = hasPin()

    /** Checks [pin]; a right one clears the count of wrong entries. */
    fun verifyPin(pin: String): Boolean {
        val ok = session.pinHash == md5Hasher.md5Hex(pin)
        if (ok) session.failedAttempts = 0
        return ok
    }

    /** Keeps [pin]; when changing, the PIN set so far is given as [oldPin] (empty when setting a first one). */
    fun savePin(pin: String, oldPin: String) {
        if (oldPin.isNotEmpty() && !verifyPin(oldPin)) throw PinException("Wrong PIN")
        session.pinHash = md5Hasher.md5Hex(pin)
        session.failedAttempts = 0
    }

    fun disablePin(pin: String) {
        if (!verifyPin(pin)) throw PinException("Wrong PIN")
        clearPin()
    }

    fun clearPin() = session.clear()

    /** Whether a wrong entry just made is not yet the last one allowed. */
    fun hasAttemptsLeft(): Boolean = session.failedAttempts + 1 < MAX_PIN_ATTEMPTS

    fun recordFailedAttempt() {
        session.failedAttempts++
    }

    /** The PIN screen's way out to the login screen (its logout dialog, a wrong PIN): the session ends as [logOut]. */
    suspend fun syncPin() = logOut()

    fun isFingerprintAvailable(): Boolean = fingerprintAuthenticator.isAvailableAndEnabled()

    fun setFingerprintEnabled(enabled: Boolean) = preferences.setFingerprintEnabled(enabled)

    /** Scans only where the device can (permission, hardware, an enrolled fingerprint); elsewhere nothing starts. */
    fun authenticateFingerprint(callback: FingerprintCallback) {
        if (fingerprintAuthenticator.isHardwareAvailable()) fingerprintAuthenticator.authenticate(callback)
    }

    fun cancelFingerprint() = fingerprintAuthenticator.cancel()

    fun getOnboardingStatus(): Boolean = preferences.getOnboardingShown()

    fun setOnboardingShown(shown: Boolean) = preferences.setOnboardingShown(shown)

    /** Keeps the tokens of a successful response when executed. */
    private inner class SavingCall(private val call: Call<TokenResponse>) : Call<TokenResponse> by call {
        override fun execute(): Response<TokenResponse> =
            call.execute().also { response -> response.body()?.let(preferences::saveToken) }

        override fun clone(): Call<TokenResponse> = SavingCall(call.clone())
    }

    private companion object {
        const val MAX_PIN_ATTEMPTS = 5
    }
}
