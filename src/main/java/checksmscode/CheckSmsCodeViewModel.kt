/*
 * Holds the screen state as StateFlows: the formatted phone, the typed code, the seconds left
 * before a resend and the loading flag. One-off messages go out on a shared flow. init must run
 * first, because it stores the raw phone for requests and the formatted phone for display, and it
 * starts collecting the shared resend countdown. onUserChangeCode checks the typed code and
 * onResendCodeClick asks for a new SMS. Both return early while loading is true, so a second
 * request is not started while one is running.
 */
package checksmscode

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.attachments2.PhoneFormatter
import app.attachments2.ResendTimer
import app.auth2.AuthRepository
import app.extensions.createSharedFlow
import app.extensions.toApiError
import app.mvp.BaseViewModel
import app.registration.taxforms.RegistrationKey
import app.resources.StringIds
import com.zhuinden.simplestack.Backstack
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.evrania.android.data.model.registration.RequestSuccess

/**
 * Checks the SMS code sent to the key's phone. A confirmed code leads to the registration form for
 * that phone; the code can be sent again once the shared resend countdown reaches 0.
 */
class CheckSmsCodeViewModel(
    application: Application,
    private val authRepository: AuthRepository,
    private val resendTimer: ResendTimer,
    private val phoneFormatter: PhoneFormatter
) : BaseViewModel(application) {

    private val phone = MutableStateFlow("")
    private val code = MutableStateFlow("")
    // Seconds left before the code may be sent again (the screen's timer).
    private val codeLength = MutableStateFlow(ResendTimer.MAX_SECONDS)
    private val loading = MutableStateFlow(false)
    private val messages = createSharedFlow<String>()
    /**
     * The unformatted phone sent to the repository. It stays empty until init runs.
     */
    private var rawPhone = ""
    private var timerJob: Job? = null

    fun getPhone(): StateFlow<String> = phone.asStateFlow()

    fun getCode(): StateFlow<String> = code.asStateFlow()

    fun getCodeLength(): StateFlow<Int> = codeLength.asStateFlow()

    fun getLoading(): StateFlow<Boolean> = loading.asStateFlow()

    fun getMessages(): Flow<String> = messages.asSharedFlow()

    fun init(backstack: Backstack, key: CheckSmsCodeKey) {
        super.init(backstack, key)
        rawPhone = key.phone
        phone.value = phoneFormatter.formatPhone(key.phone)
        // A repeated init refreshes the phone but keeps the collector that is already running, so
        // the countdown is not collected twice.
        if (timerJob?.isActive == true) return
        timerJob = viewModelScope.launch {
            resendTimer.countdown.collect { codeLength.value = it.timeLeft.toInt() }
        }
    }

    fun onCodeChange(value: String) {
        code.value = value
    }

    fun onUserChangeCode() {
        // A code that is not a number, including an empty one, sends nothing. Leading zeros are
        // lost, so "0123" is sent as 123.
        val value = code.value.toIntOrNull() ?: return
        if (loading.value) return
        loading.value = true
        subscribeSingleWithState(authRepository.checkSmsCode(rawPhone, value), { result ->
            loading.value = false
            // On success the registration screen opens for the raw phone. Any other outcome shows
            // the generic SMS-code error.
            if ((result as RequestSuccess).isSuccessful) {
                backstack.goTo(RegistrationKey(rawPhone))
            } else {
                messages.tryEmit(appContext.getString(StringIds.smsCodeError))
            }
        }, { error ->
            loading.value = false
            (error as Throwable).toApiError().errorDescription?.let { messages.tryEmit(it) }
        })
    }

    fun onBackClick() {
        backstack.goBack()
    }

    fun onResendCodeClick() {
        // A resend is allowed only when the countdown is at 0 and no request is running. With 12
        // seconds left, the click is ignored.
        if (codeLength.value != 0 || loading.value) return
        loading.value = true
        viewModelScope.launch {
            try {
                val response = authRepository.sendSmsCode(rawPhone)
                if (response?.isSuccessful == true) {
                    // Restarting the shared timer feeds new values into codeLength through the
                    // collector started in init.
                    resendTimer.startCountdown()
                } else {
                    messages.tryEmit(appContext.getString(StringIds.smsRequestError))
                }
            } catch (e: Exception) {
                e.toApiError().errorDescription?.let { messages.tryEmit(it) }
            } finally {
                // Runs after success, refusal and exception alike, so the loading flag never stays
                // set.
                loading.value = false
            }
        }
    }
}
