package app.login

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.auth2.AppInfo
import app.auth2.AuthProvider
import app.core.PushRegistrar
import app.extensions.toAuthApiError
import app.login2.PasswordRestoreKey
import app.main.MainScreenKey
import app.mvp.BaseViewModel
import navigation.BaseNavigationKey
import com.zhuinden.simplestack.Backstack
import app.pin.PinKey
import app.registration.smsresend.PhoneRegistrationKey
import app.settings.DebugKey
import app.toast.ChatRequestQueue
import app.validation.ValidationResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import onboarding.OnboardingKey
import pin.PinOperation

/**
 * Holds the login screen's state as StateFlows and navigates through the backstack that
 * onScreenEntered passes to BaseViewModel.init, so onScreenEntered must run before any method that
 * navigates.
 */
class LoginViewModel(
    application: Application,
    private val authProvider: AuthProvider,
    private val appInfoProvider: AppInfo,
    private val tokenAdditionalInfoHelper: PushRegistrar,
    private val toastDispatcher: ChatRequestQueue
) : BaseViewModel(application) {

    /**
     * Set to true when authorize starts a request and reset to false only on the two failure
     * paths; on success it stays true while the history is replaced.
     */
    private val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Email and password both start from errorState and change only through onEmailUpdated,
     * updatePassword or the debug autofill; authorize reads whatever value they hold at the moment
     * of the tap.
     */
    private val passwordFlow: MutableStateFlow<ValidationResult> = MutableStateFlow(errorState)
    private val emailFlow: MutableStateFlow<ValidationResult> = MutableStateFlow(errorState)
    private val showPinPromptFlow = MutableStateFlow(false)
    /**
     * The running login coroutine; authorize ignores calls while it is active, and onCleared
     * cancels it.
     */
    private var authJob: Job? = null

    fun getEmailFlow(): StateFlow<ValidationResult> = emailFlow.asStateFlow()

    fun getPasswordFlow(): StateFlow<ValidationResult> = passwordFlow.asStateFlow()

    fun getShowPinPromptFlow(): StateFlow<Boolean> = showPinPromptFlow.asStateFlow()

    fun getLoadingFlow(): StateFlow<Boolean> = loadingFlow.asStateFlow()

    private fun hidePinPrompt() {
        showPinPromptFlow.value = false
    }

    private fun updatePinPrompt() {
        // Every non-release build shows the PIN prompt; only release builds hide it.
        if (!appInfoProvider.isRelease()) showPinPrompt() else hidePinPrompt()
    }

    private fun autofillIfDebug() {
        if (appInfoProvider.isDebug()) {
            autofill()
        }
    }

    // Prefills test credentials for debug builds
    private fun autofill() {
        emailFlow.value = ValidationResult(true, "qa-user@login.example", "")
        passwordFlow.value = ValidationResult(true, "TEST_PASSWORD_PLACEHOLDER", "")
    }

    private fun showPinPrompt() {
        showPinPromptFlow.value = true
    }

    private fun doOnError(message: String?) {
        // A null message is dropped, so an error without a description shows no toast.
        message?.run {
            toastDispatcher.showToast(message, Toast.LENGTH_LONG)
        }
    }

    private fun restorePassword(email: String?) {
        backstack.goTo(PasswordRestoreKey(email))
    }

    private fun navigateAfterSuccessLoginWithPin() {
        // Replaces the whole history so back cannot return to login, leaving the PIN-enable screen
        // above the main screen.
        backstack.setHistory(
            listOf(MainScreenKey(null), PinKey(PinOperation.ENABLE_PIN, null)), 0
        )
    }

    private fun navigateAfterSuccessLoginWithoutPin() {
        // Same replacement as above, but with onboarding beneath the PIN-enable screen.
        backstack.setHistory(
            listOf(OnboardingKey(0), PinKey(PinOperation.ENABLE_PIN, null)), 0
        )
    }

    fun onDebugButtonClick() {
        backstack.goTo(DebugKey(0))
    }

    fun phoneRegistration() {
        backstack.goTo(PhoneRegistrationKey(0))
    }

    fun onEmailUpdated(email: ValidationResult) {
        emailFlow.value = email
    }

    fun onRestorePassword() {
        val email = emailFlow.value
        // Only a valid email is carried over; otherwise the restore screen gets null instead of
        // unchecked text.
        if (email.isValid) {
            restorePassword(email.text)
        } else {
            restorePassword(null)
        }
    }

    fun authorize() {
        // Stops repeated taps from starting a second login; invalid input also does nothing, with
        // no toast and no loading change.
        if (authJob?.isActive == true) return
        val email = emailFlow.value
        val password = passwordFlow.value
        if (email.isValid && password.isValid) {
            loadingFlow.value = true
            authJob = viewModelScope.launch {
                try {
                    // Any failure thrown here skips push sync and navigation and lands in the
                    // catch block below.
                    authProvider.authenticate(email.text, password.text)
                    // Navigation waits for the push registration sync; its error callback mirrors
                    // the catch block, showing the error and clearing loading.
                    subscribeSingleWithState(tokenAdditionalInfoHelper.syncPushRegistration(),
                        {
                            // hasPin is checked only after login and sync succeed, and it picks
                            // which of the two histories replaces the login screen.
                            if (authProvider.hasPin()) {
                                navigateAfterSuccessLoginWithPin()
                            } else {
                                navigateAfterSuccessLoginWithoutPin()
                            }
                        }, { error ->
                            doOnError((error as Throwable).toAuthApiError().errorDescription)
                            loadingFlow.value = false
                        }
                    )
                } catch(error: Throwable) {
                    doOnError(error.toAuthApiError().errorDescription)
                    loadingFlow.value = false
                }
            }
        }
    }

    fun updatePassword(password: ValidationResult) {
        passwordFlow.value = password
    }

    fun onScreenEntered(backstack: Backstack, key: BaseNavigationKey) {
        // init runs first so that backstack is set; autofill then runs on every entry, so in debug
        // builds it overwrites anything already typed.
        super.init(backstack, key)
        autofillIfDebug()
        updatePinPrompt()
    }

    override fun onCleared() {
        super.onCleared()
        authJob?.cancel()
    }
}
