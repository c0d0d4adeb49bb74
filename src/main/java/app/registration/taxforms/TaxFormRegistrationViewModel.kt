/*
 * Holds the state of a registration form (name, address and INN validation results, an agreement
 * flag, a tax-mode flag and a set of selected tax forms) as state flows that the UI reads through
 * getters and writes through setters. Tax form clicks must pass an INN check, then a set of
 * mutual-exclusion rules, before they change the selected set. register() reads all of that state
 * and rejects it through checks in a fixed order. It then calls registerAndLogin and
 * syncPushRegistration in one coroutine and turns the outcome into a navigation flag, a backstack
 * change or a one-shot error message. A second register() call cancels the running one, while
 * sendCode() ignores repeats until its job ends.
 */
package app.registration.taxforms

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.attachments2.TaxFormCombinationChecker
import app.auth2.AuthRepository
import app.core.PushRegistrar
import app.extensions.createSharedFlow
import app.extensions.toMultipleFieldsApiError
import app.mvp.BaseViewModel
import app.resources.StringIds
import app.ui.component.FieldValidator
import app.ui.component.validate
import app.validation.ValidationResult
import app.login.LoginKey
import app.main.MainScreenKey
import com.zhuinden.simplestack.StateChange
import legalform.SelectLegalFormKey
import logging.Logger
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.evrania.android.data.model.registration.TaxForm

class TaxFormRegistrationViewModel(
    application: Application,
    private val registrationProvider: AuthRepository,
    private val taxFormValidationHelper: TaxFormCombinationChecker,
    private val tokenAdditionalInfoHelper: PushRegistrar,
) : BaseViewModel(application) {

    private val isAgreed: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isTaxSelected = MutableStateFlow(false)

    /**
     * Name starts at errorState, and address and INN start at loadingState; register() goes on
     * only when all three report isValid(), so each must be set through its setter first.
     */
    private val nameState: MutableStateFlow<ValidationResult> = MutableStateFlow(errorState)
    private val addressState: MutableStateFlow<ValidationResult> = MutableStateFlow(loadingState)
    private val innState: MutableStateFlow<ValidationResult> = MutableStateFlow(loadingState)
    private val selectedTaxForms: MutableStateFlow<ImmutableSet<TaxForm>> = MutableStateFlow(persistentSetOf())
    private val isAlreadyRegistered = MutableStateFlow(false)
    private val isSuccess = MutableStateFlow(false)
    private val isNavigateToReport = MutableStateFlow(false)
    private val isLoading = MutableStateFlow(false)

    /**
     * One-shot error messages for the UI; showError drops null messages and emits with tryEmit,
     * which does not suspend.
     */
    private val errorChannel = createSharedFlow<String>()

    /**
     * Handles to the running coroutines, kept so that repeat calls and onCleared can check or
     * cancel them.
     */
    private var registerJob: Job? = null
    private var sendCodeJob: Job? = null

    fun getNameState() = nameState.asStateFlow()
    fun getAddressState() = addressState.asStateFlow()
    fun getIsTaxSelected() = isTaxSelected.asStateFlow()
    fun getInnState() = innState.asStateFlow()
    fun getIsAgreed() = isAgreed.asStateFlow()
    fun getSelectedTaxForms() = selectedTaxForms.asStateFlow()
    fun getErrorFlow() = errorChannel.asSharedFlow()
    /**
     * Resets the flag raised by handleError, so the UI can dismiss the already-registered notice.
     */
    fun hideAlreadyRegistered() {
        isAlreadyRegistered.value = false
    }

    fun getIsAlreadyRegistered() = isAlreadyRegistered.asStateFlow()

    fun getIsSuccess() = isSuccess.asStateFlow()
    fun getIsNavigateToReport() = isNavigateToReport.asStateFlow()

    fun getIsLoading() = isLoading.asStateFlow()

    fun sendCode() {
        // The current key must be a RegistrationKey; otherwise the cast throws before any loading
        // state is set.
        val phone = (getKey() as RegistrationKey).phone
        if (sendCodeJob?.isActive == true) return

        showLoading()
        sendCodeJob = viewModelScope.launch {
            try {
                registrationProvider.requestRegistrationCode(phone)
            } catch (e: Exception) {
                Logger.logError(e)
            } finally {
                hideLoading()
                navigateToTaxPage()
            }
        }
    }

    fun register() {
        val phone = (getKey() as RegistrationKey).phone
        val agreed = isAgreed.value
        val isTaxSelected = isTaxSelected.value
        val name = nameState.value
        val inn = innState.value
        val address = addressState.value
        val selectedTaxForms = this.selectedTaxForms.value
        // Invalid fields end the call silently, while the combination check and then the agreement
        // check each show their own error, so an invalid form set is reported before a missing
        // agreement.
        if (!name.isValid() || !inn.isValid() || !address.isValid()) return

        val validCombination =
            taxFormValidationHelper.isValidTaxFormCombination(selectedTaxForms.toList())
        if (!validCombination) {
            showInnRequired()
            return
        }

        if (!agreed) {
            showKppRequired()
            return
        }

        showLoading()
        // Cancelling the previous job means only the latest register() call can deliver a result.
        registerJob?.cancel()
        registerJob = viewModelScope.launch {
            try {
                // Each tax form flag is null when no form is selected and otherwise says whether
                // that form is in the set; with {USN, ENVD}, isUsn and isEnvd are true and isOsno
                // and isPsn are false.
                registrationProvider.registerAndLogin(
                    phone = phone,
                    name = name.text,
                    selfEmployed = isTaxSelected,
                    inn = inn.text,
                    address = address.text,
                    // whether the INN has 10 digits, null when no INN was entered
                    if (inn.text.isEmpty()) null else inn.text.length == 10,
                    isUsn = selectedTaxForms.isEmpty().takeIf { !it }
                        ?.let { selectedTaxForms.contains(TaxForm.USN) },
                    isEnvd = selectedTaxForms.isEmpty().takeIf { !it }
                        ?.let { selectedTaxForms.contains(TaxForm.ENVD) },
                    isOsno = selectedTaxForms.isEmpty().takeIf { !it }
                        ?.let { selectedTaxForms.contains(TaxForm.OSNO) },
                    isPsn = selectedTaxForms.isEmpty().takeIf { !it }
                        ?.let { selectedTaxForms.contains(TaxForm.PATENT) },
                )
                subscribeSingleWithState(
                    tokenAdditionalInfoHelper.syncPushRegistration(),
                    {
                        hideLoading()
                        // After a successful push sync, tax mode raises isSuccess, an empty INN
                        // marks the user logged in and pushes SelectLegalFormKey, and any other
                        // INN raises isNavigateToReport.
                        when {
                            isTaxSelected -> setNavigateNext()
                            inn.text.isEmpty() -> openMainScreen()
                            else -> setReport()
                        }
                    },
                    { handleError(it as Throwable) }
                )
            } catch (e: CancellationException) {
                // Rethrowing keeps a cancelled job, from a newer register() call or onCleared,
                // from being shown as an error by the catch-all below.
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    fun setName(value: ValidationResult) {
        nameState.value = value
    }

    fun setAddress(value: ValidationResult) {
        addressState.value = value
    }

    /**
     * Turning tax mode on empties the selected forms and resets the INN to loadingState; turning
     * it off leaves both as they are.
     */
    fun setTaxSelected(selected: Boolean) {
        if (selected) {
            clearTaxForms()
            setInnValue(loadingState)
        }
        isTaxSelected.value = selected
    }

    fun setInnValue(value: ValidationResult) {
        this.innState.value = value
    }

    fun setAgreed(agreed: Boolean) {
        isAgreed.value = agreed
    }

    fun openTaxPage() {
        navigateToTaxPage()
    }

    fun openSummary() {
        navigateToSummary()
    }

    fun selectForm(taxForm: TaxForm) {
        validateAndSelect(taxForm)
    }

    override fun onCleared() {
        super.onCleared()
        registerJob?.cancel()
        sendCodeJob?.cancel()
    }

    /**
     * Loading is always hidden; a description containing the already-registered marker raises
     * isAlreadyRegistered, any other description goes to the error flow, and an error without a
     * description shows nothing.
     */
    private fun handleError(e: Throwable) {
        hideLoading()
        val apiError = e.toMultipleFieldsApiError()
        apiError.errorDescription?.let {
            if (it.contains("UserAlReadyRegistered")) {
                showAlreadyRegistered()
            } else {
                showError(it)
            }
        }
    }

    private fun hideLoading() {
        isLoading.value = false
    }

    private fun addTaxForm(taxForm: TaxForm) {
        // Going through a mutable list and back to a set means adding a form that is already
        // present leaves the set unchanged.
        val forms = selectedTaxForms.value.toMutableList()
        forms.add(taxForm)
        selectedTaxForms.value = forms.toImmutableSet()
    }

    /**
     * A form that is already selected is toggled off. Otherwise USN and PATENT drop the whole set
     * when OSNO is in it, OSNO drops the set unless it is empty or exactly {ENVD}, and ENVD joins
     * any set. For example, {ENVD} plus OSNO gives {ENVD, OSNO}, while {USN, ENVD} plus OSNO gives
     * {OSNO}.
     */
    private fun selectTaxForm(taxForm: TaxForm) {
        val forms = selectedTaxForms.value
        when {
            forms.contains(taxForm) -> removeTaxForm(taxForm)
            taxForm == TaxForm.USN -> {
                when {
                    forms.contains(TaxForm.OSNO) -> clearTaxForms()
                }
                addTaxForm(taxForm)
            }
            taxForm == TaxForm.OSNO -> {
                when {
                    forms.isNotEmpty() && (!forms.contains(TaxForm.ENVD) || forms.size != 1) ->
                        clearTaxForms()
                }
                addTaxForm(taxForm)
            }
            taxForm == TaxForm.ENVD -> {
                addTaxForm(taxForm)
            }
            taxForm == TaxForm.PATENT -> {
                when {
                    forms.contains(TaxForm.OSNO) -> clearTaxForms()
                }
                addTaxForm(taxForm)
            }
        }
    }

    private fun validateAndSelect(taxForm: TaxForm) {
        val inn = innState.value.text

        // A form can change only while the current INN text passes the FieldValidator INN check;
        // otherwise an error message is emitted and the set stays as it is.
        if (FieldValidator(appContext).validate(inn, FieldValidator.FieldType.INN).isValid()) {
            selectTaxForm(taxForm)
        } else {
            showError(appContext.getString(StringIds.stringlowerf2))
        }
    }

    private fun showAlreadyRegistered() {
        isAlreadyRegistered.value = true
    }

    private fun showError(message: String?) {
        message?.let { errorChannel.tryEmit(it) }
    }

    private fun setNavigateNext() {
        isSuccess.value = true
    }

    private fun showInnRequired() {
        showError(appContext.getString(StringIds.stringlowera2))
    }

    private fun showKppRequired() {
        showError(appContext.getString(StringIds.stringlowere2))
    }

    private fun navigateToTaxPage() {
        // Replaces the whole history with a single LoginKey(0), so this screen is no longer in the
        // history.
        backstack.setHistory(listOf(LoginKey(0)), StateChange.REPLACE)
    }

    private fun navigateToSummary() {
        // Same replacement as above, with MainScreenKey(null) as the only entry.
        backstack.setHistory(listOf(MainScreenKey(null)), StateChange.REPLACE)
    }

    private fun showLoading() {
        isLoading.value = true
    }

    private fun setReport() {
        isNavigateToReport.value = true
    }

    private fun openMainScreen() {
        // The logged-in flag is set before goTo, which pushes SelectLegalFormKey(0) on top of the
        // existing history instead of replacing it.
        registrationProvider.setLoggedIn(true)
        backstack.goTo(SelectLegalFormKey(0))
    }

    private fun removeTaxForm(taxForm: TaxForm) {
        val forms = selectedTaxForms.value.toMutableList()
        forms.remove(taxForm)
        selectedTaxForms.value = forms.toImmutableSet()
    }

    /**
     * Public so callers can reset the selection; setTaxSelected(true) and the OSNO, USN and PATENT
     * rules also use it.
     */
    fun clearTaxForms() {
        val forms = selectedTaxForms.value.toMutableList().apply {
            clear()
        }
        selectedTaxForms.value = forms.toImmutableSet()
    }

    companion object
}
