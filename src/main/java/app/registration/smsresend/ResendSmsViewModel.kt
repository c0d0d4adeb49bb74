/*
 * Drives a phone-entry screen that requests an SMS code and then opens code entry. requestSmsCode
 * reads the validated phone, calls the repository in a coroutine, toggles loadingFlow around the
 * call, and on success remembers the number and starts the resend countdown. startResendTimer must
 * be running for timeLeft to reflect that countdown, which lets a repeat request for the same
 * number skip the network.
 */
package app.registration.smsresend

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.attachments2.ResendTimer
import app.auth2.AuthRepository
import app.extensions.toApiError
import app.mvp.BaseViewModel
import app.resources.StringIds
import app.validation.ValidationResult
import checksmscode.CheckSmsCodeKey
import logging.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.toast.ChatRequestQueue
import app.ui.component.FieldValidator

internal class ResendSmsViewModel(
    application: Application,
    private val registrationProvider: AuthRepository,
    private val resendSmsTimerDelegate: ResendTimer,
    private val toastDispatcher: ChatRequestQueue,
) : BaseViewModel(application) {

    private val loadingState = MutableStateFlow(false)
    private val phoneState = MutableStateFlow(getInitialPhone())
    /**
     * One extra buffer slot lets tryEmit in showErrorMessage return without suspending; with no
     * collector the message is simply lost.
     */
    private val events = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private var smsJob: Job? = null
    private var timerJob: Job? = null
    private var lastPhone = ""
    /**
     * Only updated while the timer job collects; zero lets requestSmsCode send a new request.
     */
    private var timeLeft = 0L

    val phoneFlow: StateFlow<ValidationResult> get() = phoneState.asStateFlow()
    val eventsFlow: SharedFlow<String> get() = events.asSharedFlow()
    val loadingFlow: StateFlow<Boolean> get() = loadingState.asStateFlow()

    private fun getInitialPhone() = FieldValidator(appContext).validate("7", FieldValidator.FieldType.PHONE, false, true)

    private fun hideLoading() = loadingState.run { value = false }
    private fun showLoading() = loadingState.run { value = true }
    private fun setTimeLeft(timeLeft: Long) = run { this.timeLeft = timeLeft }

    private fun navigateToSmsCode(phone: String) {
        backstack.goTo(CheckSmsCodeKey(phone))
    }

    private fun showToastError() = toastDispatcher.show(
        resId = StringIds.smsRequestError,
    )

    private fun showErrorMessage(message: String?) {
        message?.let { events.tryEmit(it) }
    }

    fun onBackPressed() {
        backstack.goBack()
    }

    fun startResendTimer() {
        // Keeps a single collector writing timeLeft; a finished or cancelled job lets the timer be
        // relaunched.
        if (timerJob?.isActive == true) return

        timerJob = viewModelScope.launch {
            try {
                resendSmsTimerDelegate
                    .countdown
                    .collect { countdown -> setTimeLeft(countdown.timeLeft) }
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    fun setPhone(phone: ValidationResult) = phoneState.run { value = phone }

    fun requestSmsCode() {
        val phone = phoneState.value

        if (!phone.isValid) return

        // A code was already sent to this number and the resend timer is still running
        if (timeLeft != 0L && lastPhone == phone.text) {
            navigateToSmsCode("+" + phone.text)
            return
        }

        showLoading()

        // Drops any earlier in-flight request so only the latest response can navigate or show an
        // error.
        smsJob?.cancel()
        smsJob = viewModelScope.launch {
            try {
                val response = registrationProvider.sendSmsCode(phone = "+" + phone.text)

                // Cleared before branching so the spinner stops on both success and failure.
                hideLoading()

                // A null response is treated like an unsuccessful one and shows the toast.
                if (response?.isSuccessful() == true) {
                    // Stored without the "+" prefix so it matches phone.text in the early-return
                    // check.
                    lastPhone = phone.text
                    resendSmsTimerDelegate.run { startCountdown() }
                    navigateToSmsCode(phone = "+" + phone.text)
                } else {
                    showToastError()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                hideLoading()
                showErrorMessage(e.toApiError().errorDescription)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        smsJob?.cancel()
        timerJob?.cancel()
    }
}
