/*
 * State holder for the fingerprint setup screen. Three StateFlows feed the screen, and a shared
 * flow carries one-off scan errors. The screen must call onScreenResumed and onScreenPaused in
 * pairs with its lifecycle, since only they start and cancel the scan, and the callback only
 * writes the flows.
 */
package tormetix

import android.app.Application
import app.auth2.AuthProvider
import app.extensions.createSharedFlow
import app.mvp.BaseViewModel
import fingerprint.FingerprintCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Fingerprint setup: scans while the screen is resumed. A recognised finger turns the fingerprint
 * login on (FingerprintAuthenticator stores it) and shows the success dialog, whose actions leave
 * the screen; a failed or erroneous scan shows its message.
 */
class TormeTixViewModel(
    application: Application,
    private val authProvider: AuthProvider
) : BaseViewModel(application) {

    private val enabled = MutableStateFlow(false)
    private val message = MutableStateFlow("")
    private val dialogVisible = MutableStateFlow(false)
    private val errorMessage = createSharedFlow<String>()

    fun getEnabled(): StateFlow<Boolean> = enabled.asStateFlow()

    fun getMessage(): StateFlow<String> = message.asStateFlow()

    fun getDialogVisible(): StateFlow<Boolean> = dialogVisible.asStateFlow()

    fun getErrorMessage(): Flow<String> = errorMessage.asSharedFlow()

    fun onScreenResumed() {
        // No scan starts while the success dialog is shown, so coming back to the screen after a
        // success does not scan again.
        if (dialogVisible.value) return
        authProvider.authenticateFingerprint(object : FingerprintCallback {
            override fun onStarted() {
                enabled.value = true
            }

            override fun onSucceeded() {
                enabled.value = false
                dialogVisible.value = true
            }

            override fun onFailed() {
                // Like onHelp, this only replaces the message and leaves enabled as it is.
                message.value = appContext.getString(app.resources.StringIds.fingerprintFailed)
            }

            override fun onHelp(errorCode: Int, errString: CharSequence) {
                message.value = errString.toString()
            }

            // An error clears enabled and is sent once through errorMessage instead of being kept
            // in message.
            override fun onError(errorCode: Int, errString: CharSequence) {
                enabled.value = false
                errorMessage.tryEmit(errString.toString())
            }
        })
    }

    /**
     * enabled is cleared here as well as in the callbacks, so the icon dims even if cancelling
     * reports nothing back.
     */
    fun onScreenPaused() {
        enabled.value = false
        authProvider.cancelFingerprint()
    }

    fun onCancelClick() {
        // The flag is cleared before leaving, so a later onScreenResumed on this view model would
        // scan again.
        dialogVisible.value = false
        backstack.goBack()
    }
}
