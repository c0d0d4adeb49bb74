package pin

import android.content.Context
import app.setup.PreferencesHelper

/** The PIN of this device: its hash and the wrong entries made since the last right one. */
class Session(context: Context, private val preferences: PreferencesHelper) {

    private val prefs = context.getSharedPreferences("pin_session", Context.MODE_PRIVATE)

    var pinHash: String?
        get() = prefs.getString(KEY_PIN_HASH, null)
        set(value) = prefs.edit().putString(KEY_PIN_HASH, value).apply()

    var failedAttempts: Int
        get() = prefs.getInt(KEY_FAILED_ATTEMPTS, 0)
        set(value) = prefs.edit().putInt(KEY_FAILED_ATTEMPTS, value).apply()

    fun clear() {
        prefs.edit().clear().apply()
        preferences.setFingerprintEnabled(false)
    }

    private companion object {
        const val KEY_PIN_HASH = "pin_hash"
        const val KEY_FAILED_ATTEMPTS = "failed_attempts"
    }
}
