package app.setup

import android.content.Context
import org.evrania.android.data.remote.dataresponses.TokenResponse

/**
 * The app's stored settings: the selected company and its session token, the OAuth tokens with
 * their expiry, the author id, the login, fingerprint and onboarding flags and the push token.
 */
class PreferencesHelper(context: Context) {

    private val prefs = context.getSharedPreferences("evrania_prefs", Context.MODE_PRIVATE)

    fun getCompanyId(): Int = prefs.getInt(KEY_COMPANY_ID, 0)

    fun setCompanyId(id: Int) = prefs.edit().putInt(KEY_COMPANY_ID, id).apply()

    fun getToken(): String? = prefs.getString(KEY_TOKEN, null)

    fun setToken(token: String?) = prefs.edit().putString(KEY_TOKEN, token).apply()

    /** Keeps the OAuth tokens; they expire [TokenResponse.expiresInSec] seconds from now. */
    fun saveToken(token: TokenResponse) {
        prefs.edit()
            .putString(KEY_ACCESS_TOKEN, token.accessToken)
            .putString(KEY_REFRESH_TOKEN, token.refreshToken)
            .putLong(KEY_EXPIRES_AT, System.currentTimeMillis() + token.expiresInSec * 1000)
            .apply()
    }

    fun getAccessToken(): String? = prefs.getString(KEY_ACCESS_TOKEN, null)

    fun getRefreshToken(): String? = prefs.getString(KEY_REFRESH_TOKEN, null)

    /** Epoch milliseconds at which the access token expires; 0 when there is none. */
    fun getTokenExpiresAt(): Long = prefs.getLong(KEY_EXPIRES_AT, 0)

    fun clearTokens() {
        prefs.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN).remove(KEY_EXPIRES_AT).apply()
    }

    fun getAuthorId(): String? = prefs.getString(KEY_AUTHOR_ID, null)

    fun setAuthorId(id: String?) = prefs.edit().putString(KEY_AUTHOR_ID, id).apply()

    val isLoggedIn: Boolean
        get() = prefs.getBoolean(KEY_LOGGED_IN, false)

    fun setLoggedIn(value: Boolean) = prefs.edit().putBoolean(KEY_LOGGED_IN, value).apply()

    fun isFingerprintEnabled(): Boolean = prefs.getBoolean(KEY_FINGERPRINT, false)

    fun setFingerprintEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY_FINGERPRINT, enabled).apply()

    fun getOnboardingShown(): Boolean = prefs.getBoolean(KEY_ONBOARDING_SHOWN, false)

    fun setOnboardingShown(shown: Boolean) = prefs.edit().putBoolean(KEY_ONBOARDING_SHOWN, shown).apply()

    fun setPushToken(token: String?) = prefs.edit().putString(KEY_PUSH_TOKEN, token).apply()

    /** Forgets everything stored here (log out). */
    fun clear() = prefs.edit().clear().apply()

    private companion object {
        const val KEY_COMPANY_ID = "company_id"
        const val KEY_TOKEN = "token"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_EXPIRES_AT = "token_expires_at"
        const val KEY_AUTHOR_ID = "author_id"
        const val KEY_LOGGED_IN = "logged_in"
        const val KEY_PUSH_TOKEN = "push_token"
        const val KEY_FINGERPRINT = "fingerprint_enabled"
        const val KEY_ONBOARDING_SHOWN = "onboarding_shown"
    }
}
