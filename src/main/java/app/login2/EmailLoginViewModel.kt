/*
 * Drives a password-restore screen that takes an email, validates it and asks the auth provider to
 * send a restore request. The email, loading and completed states live in private state flows that
 * are exposed read-only. The view feeds edits through setEmail and starts the request with
 * submitEmail. After it sees completion, it calls resetCompleted to leave the screen.
 */
package app.login2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.auth2.AuthProvider
import app.toast.ChatRequestQueue
import app.extensions.toAuthApiError
import app.mvp.BaseViewModel
import app.ui.component.FieldValidator
import app.ui.component.validateInput
import app.validation.ValidationResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.zhuinden.simplestack.Backstack

class EmailLoginViewModel(
    application: Application,
    private val authProvider: AuthProvider,
    private val toastDispatcher: ChatRequestQueue
) : BaseViewModel(application) {

    private val isLoading = MutableStateFlow(false)
    private val email = MutableStateFlow(getErrorState())
    private val isCompleted = MutableStateFlow(false)

    private var registrationJob: Job? = null

    val observeEmail: StateFlow<ValidationResult> = email.asStateFlow()
    val observeLoading: StateFlow<Boolean> = isLoading.asStateFlow()
    val observeCompleted: StateFlow<Boolean> = isCompleted.asStateFlow()

    fun onEnter(backstack: Backstack, key: PasswordRestoreKey) {
        // A view built again (rotation) keeps the email the user has typed since.
        val firstEntry = this.key == null
        super.init(backstack, key)
        if (firstEntry) loadEmail()
    }

    private fun loadEmail() {
        // A key without an email starts the field from an empty string, run through the same
        // validator as typed input.
        val keyEmail = (getKey() as PasswordRestoreKey).email ?: ""
        val fieldValidator = FieldValidator(getApplication())
        email.value = fieldValidator.validateInput(keyEmail)
    }

    fun goBack() {
        getBackstack().goBack()
    }

    fun setEmail(email: ValidationResult) {
        this.email.value = email
    }

    fun submitEmail() {
        // Repeated taps while a request is still running are ignored, so only one restore call is
        // in flight at a time.
        if(registrationJob?.isActive == true) return
        val email = email.value
        if (email.isValid()) {
            registrationJob = viewModelScope.launch {
                try {
                    isLoading.value = true
                    authProvider.restorePassword(email.getText())
                    // On success, loading stays true and only the completed flag changes.
                    isCompleted.value = true
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that a cleared ViewModel stops quietly instead
                    // of falling into the generic handler and showing an error toast.
                    throw e
                } catch (e: Throwable) {
                    toastDispatcher.show(e.toAuthApiError().errorDescription, 1)
                    // Only a failure clears loading, which lets the user edit the email and submit
                    // again.
                    isLoading.value = false
                }
            }
        }
    }

    fun resetCompleted() {
        // The flag is cleared before navigating back so that collectors of observeCompleted do not
        // keep seeing it as true.
        isCompleted.value = false
        goBack()
    }

    override fun onCleared() {
        super.onCleared()
        registrationJob?.cancel()
    }
}
