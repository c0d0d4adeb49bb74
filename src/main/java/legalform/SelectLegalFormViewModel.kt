package legalform

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import app.auth2.CompanyRepository
import app.main.MainScreenKey
import app.mvp.BaseViewModel
import app.toast.ChatRequestQueue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.evrania.android.data.model.registration.LegalForm

/**
 * Last step of registration: the chosen legal form is sent to the server. Success shows the
 * completion dialog, whose action ends the pending registration and opens the main screen; a
 * failure shows the error dialog.
 */
class SelectLegalFormViewModel(
    application: Application,
    private val companyRepository: CompanyRepository,
    private val authRepository: AuthRepository,
    toastDispatcher: ChatRequestQueue
) : BaseViewModel(application) {

    private val registrationComplete = MutableStateFlow(false)
    private val errorDialog = MutableStateFlow(false)
    private var setupJob: Job? = null

    fun getRegistrationCompleteState(): StateFlow<Boolean> = registrationComplete.asStateFlow()

    fun getErrorDialogState(): StateFlow<Boolean> = errorDialog.asStateFlow()

    fun setupLegalForm(legalForm: LegalForm) {
        if (setupJob?.isActive == true) return
        errorDialog.value = false
        setupJob = viewModelScope.launch {
            try {
                companyRepository.setLegalForm(legalForm.type.name)
                registrationComplete.value = true
            } catch (e: Exception) {
                errorDialog.value = true
            }
        }
    }

    fun onRegistrationComplete() {
        registrationComplete.value = false
        authRepository.setLoggedIn(false)
        backstack.setHistory(listOf(MainScreenKey(null)), 0)
    }
}
