/*
 * Holds the state of a PIN keypad screen as StateFlows and runs the enable, change, disable and
 * check flows against AuthProvider, picking the flow from the pinMode of the PinKey given to init.
 * onKeyPressed builds the first entry, or the confirmation while confirmMode is on, and
 * onPinEntered and onConfirmationPinEntered then launch viewModelScope coroutines that lock input,
 * call AuthProvider, and either navigate through the Simple-Stack backstack or show messages and
 * timed retry states. init must run before the methods that read key or backstack. confirmMode,
 * pinValid and newPin persist between calls and decide which branch the next entry takes.
 */
package app.pin

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.auth2.AuthProvider
import app.main.MainScreenKey
import app.login.LoginKey
import app.mvp.BaseViewModel
import app.resources.StringIds
import com.zhuinden.simplestack.Backstack
import com.zhuinden.simplestack.History
import fingerprint.FingerprintCallback
import tormetix.TormeTixKey
import app.ui.keyboard.PinKeyboardButton
import logging.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import onboarding.OnboardingKey
import pin.PinException
import pin.PinOperation

/**
 * PinViewModel – drives PIN UI and validation logic.
 * Handles enabling, changing, verifying, and disabling PIN flows.
 */
class PinViewModel(
    application: Application,
    private val authProvider: AuthProvider
) : BaseViewModel(application) {

    /** PIN states: input, status, loading, and validation */
    private val _pinInput = MutableStateFlow("")
    /**
     * The first entry; digits are appended as strings, with no length limit applied in this class.
     */
    val pinInput: StateFlow<String> = _pinInput.asStateFlow()

    /**
     * Receives digits only while confirmMode is true; flashError and failed saves clear it but
     * keep the first entry.
     */
    private val _confirmInput = MutableStateFlow("")
    val confirmInput: StateFlow<String> = _confirmInput.asStateFlow()

    /**
     * Set by showHintToast and showStatusText to a screen title.
     */
    private val _statusText = MutableStateFlow("")
    val statusText: StateFlow<String> = _statusText.asStateFlow()

    /**
     * Mirrors the key's pinMode once init runs; the methods here read the mode from key, not from
     * this flow.
     */
    private val _pinAction = MutableStateFlow(PinOperation.ENABLE_PIN)
    val pinAction: StateFlow<PinOperation> = _pinAction.asStateFlow()

    /**
     * Set together with confirmMode by setConfirmMode, and forced to false in init for ENABLE_PIN
     * and after the current PIN passes in CHANGE_PIN.
     */
    private val _pinEnabled = MutableStateFlow(false)
    val pinEnabled: StateFlow<Boolean> = _pinEnabled.asStateFlow()

    /**
     * Raised when fingerprint authentication starts; lowered by cancelPin or when startBiometric
     * does not start fingerprint authentication.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Set from the result of checkPin; in CHANGE_PIN it decides whether the next onPinEntered
     * verifies the current PIN or moves to confirmation.
     */
    private var pinValid = false
    private var confirmMode = false
    /**
     * Only set in the CHANGE_PIN path, to the verified current PIN; it is passed as the second
     * argument of savePin, so in ENABLE_PIN that argument is the initial empty string.
     */
    private var newPin = ""
    /**
     * Lets startPinFlow skip a second launch while the previous one is still active.
     */
    private var pinFlowJob: Job? = null
    /**
     * Reads _inputLocked, which is declared further down; as a function it is only evaluated after
     * construction, so the order of declarations does not matter.
     */
    private fun isInputLocked() = _inputLocked.value

    /** Input actions */
    private fun clearConfirmInput() { _confirmInput.value = "" }

    private fun clearPinInput() { _pinInput.value = "" }

    private fun appendInput(value: String) { _pinInput.value += value }

    private fun appendConfirm(value: String) { _confirmInput.value += value }

    /**
     * Deleting from an empty entry does nothing.
     */
    private fun deleteLastInput() { if (_pinInput.value.isNotEmpty()) _pinInput.value = _pinInput.value.dropLast(1) }

    private fun deleteLastConfirm() { if (_confirmInput.value.isNotEmpty()) _confirmInput.value = _confirmInput.value.dropLast(1) }

    /** UI messages */
    private val _toastMessage = MutableStateFlow(Pair(false, ""))
    /**
     * The Boolean says whether to show and the String is the text. StateFlow drops a value equal
     * to the current one, so posting the same message twice in a row does not notify collectors
     * again.
     */
    val toastMessage: StateFlow<Pair<Boolean, String>> = _toastMessage.asStateFlow()

    /**
     * appContext comes from BaseViewModel; the resource is resolved at call time.
     */
    private fun showStringToast(resId: Int) {
        val msg = appContext.getString(resId)
        _toastMessage.value = Pair(true, msg)
    }

    private fun showAttemptsMessage() = showStringToast(StringIds.attemptsMessage)

    private fun showInvalidPin() = showStringToast(StringIds.invalidPin)

    private fun showIncorrectPin() = showStringToast(StringIds.incorrectPin)

    /**
     * Writes the new-PIN title to statusText rather than to toastMessage.
     */
    private fun showHintToast() {
        val msg = appContext.getString(StringIds.newPinTitle)
        _statusText.value = msg
    }

    private fun showStatusText() {
        val msg = appContext.getString(StringIds.enterPinTitle)
        _statusText.value = msg
    }

    private val _alertMessage = MutableStateFlow(Pair(false, ""))
    val alertMessage: StateFlow<Pair<Boolean, String>> = _alertMessage.asStateFlow()

    /**
     * Posts the save-PIN error string; called only from the catch blocks around savePin.
     */
    private fun showSuccessAlert() {
        val msg = appContext.getString(StringIds.savePinError)
        _alertMessage.value = Pair(true, msg)
    }

    private fun showErrorAlert() {
        val msg = appContext.getString(StringIds.fingerprintFailed)
        _alertMessage.value = Pair(true, msg)
    }

    /**
     * Fingerprint help and error texts from the platform are shown as alerts unchanged.
     */
    private fun showErrorText(msg: CharSequence) { _alertMessage.value = Pair(true, msg.toString()) }

    private fun showLoading() { _loading.value = true }

    private fun hideLoading() { _loading.value = false }

    /** PIN State controls */
    private val _inputLocked = MutableStateFlow(false)
    /**
     * Raised around every AuthProvider call in onPinEntered and onConfirmationPinEntered; exitApp
     * and fingerprint success do nothing while it is set.
     */
    val inputLocked: StateFlow<Boolean> = _inputLocked.asStateFlow()

    /**
     * True for 500 ms after a wrong first entry, after which the entry is cleared.
     */
    private val _showRetry = MutableStateFlow(false)
    val showRetry: StateFlow<Boolean> = _showRetry.asStateFlow()

    /**
     * Same as showRetry, but for a confirmation that differs from the first entry.
     */
    private val _delayActive = MutableStateFlow(false)
    val delayActive: StateFlow<Boolean> = _delayActive.asStateFlow()

    /**
     * Set when exit is pressed in a check mode, where the screen cannot be left; the UI clears it
     * through hideError.
     */
    private val _errorVisible = MutableStateFlow(false)
    val errorVisible: StateFlow<Boolean> = _errorVisible.asStateFlow()

    private fun lockInput() { _inputLocked.value = true }

    private fun unlockInput() { _inputLocked.value = false }

    private fun showErrorVisible() { _errorVisible.value = true }

    fun hideError() { _errorVisible.value = false }

    /**
     * Keeps confirmMode and _pinEnabled in step.
     */
    private fun setConfirmMode(value: Boolean) {
        confirmMode = value
        _pinEnabled.value = value
    }

    private fun setPinValid(value: Boolean) { pinValid = value }

    private fun setNewPin(pin: String) { newPin = pin }

    /**  Backstack navigation */
    private fun resetBackstackToPin() { backstack.setHistory(History.of(OnboardingKey(0)), 0) }

    /**
     * Replaces the whole history with the login screen, discarding every screen below; verifyPin
     * ends here on both paths.
     */
    private fun resetBackstackToPinEntry() { backstack.setHistory(History.of(LoginKey(0)), 0) }

    /**
     * Makes the main screen the only entry, after a successful CHECK_PIN_START.
     */
    private fun pushPinEntryHistory() { backstack.setHistory(History.of(MainScreenKey(null)), 0) }

    private fun pushHistoryEntry() {
        // The current history is reversed before TormeTixKey is added, so the setup screen
        // becomes the top and earlier entries sit below it in reverse order. Direction 0 is
        // Simple-Stack's replace, so no forward or back animation runs.
        val updatedHistory = backstack.getHistory<Any>().toMutableList().apply {
            reverse()
            add(TormeTixKey(0))
        }
        backstack.setHistory(updatedHistory, 0)
    }

    private fun popBackstack() { backstack.goBack() }

    /** PIN action handlers */
    private fun runChangePinAction() {
        (key as PinKey).resultCallback?.invoke()
        // The result callback runs while this screen is still on top, and then one screen is
        // popped.
        backstack.goBack()
    }

    /**
     * Navigation after a successful check or save: ENABLE_PIN, DISABLE_PIN and CHECK_PIN_RUNNING
     * pop one screen, CHANGE_PIN also runs the key's callback, and CHECK_PIN_START replaces the
     * history depending on isPinSet.
     */
    private fun handlePinAction(action: PinOperation) {
        when (action) {
            PinOperation.ENABLE_PIN,
            PinOperation.DISABLE_PIN,
            PinOperation.CHECK_PIN_RUNNING -> popBackstack()
            PinOperation.CHANGE_PIN -> runChangePinAction()
            PinOperation.CHECK_PIN_START -> {
                if (!authProvider.isPinSet()) resetBackstackToPin()
                else pushPinEntryHistory()
            }
            else -> Unit
        }
    }

    /**
     * In check modes the screen cannot be left, so exit only shows the error; in the settings
     * modes it pops.
     */
    private fun handleExitButton(action: PinOperation) {
        when (action) {
            PinOperation.CHECK_PIN_START,
            PinOperation.CHECK_PIN_RUNNING -> showErrorVisible()
            PinOperation.DISABLE_PIN,
            PinOperation.ENABLE_PIN,
            PinOperation.CHANGE_PIN -> popBackstack()
            else -> Unit
        }
    }

    /**  Verification & delays */
    private suspend fun flashError() {
        // The caller's coroutine suspends here for 500 ms, so the cleared confirmation appears
        // only after the error has been shown.
        _delayActive.value = true
        delay(500)
        clearConfirmInput()
        _delayActive.value = false
    }

    private suspend fun showRetryDelay() {
        _showRetry.value = true
        delay(500)
        clearPinInput()
        _showRetry.value = false
    }

    /**
     * syncPin, a 1000 ms pause, then the login screen. Any other failure disables fingerprint and
     * still goes to login; CancellationException is rethrown so that a cancelled scope does not
     * navigate.
     */
    private suspend fun verifyPin() {
        try {
            authProvider.syncPin()
            delay(1000)
            resetBackstackToPinEntry()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            authProvider.setFingerprintEnabled(false)
            resetBackstackToPinEntry()
        }
    }

    /** PIN check */
    private suspend fun checkPin(pin: String): Boolean =
        try {
            // Only the verification call is moved to Dispatchers.IO; the attempt bookkeeping below
            // runs on the calling coroutine's dispatcher.
            val ok = withContext(Dispatchers.IO) { authProvider.verifyPin(pin) }
            setPinValid(ok)
            // A wrong PIN with no attempts left shows the attempts message and then runs verifyPin.
            // With some left, only the failed attempt is recorded. Either way the result is false.
            if (!ok) {
                if (!authProvider.hasAttemptsLeft()) {
                    showAttemptsMessage()
                    verifyPin()
                } else authProvider.recordFailedAttempt()
            }
            ok
        } catch (e: Exception) {
            // Any exception makes the result false; only a PinException also shows the invalid-PIN
            // message and sends the user to login through verifyPin.
            Logger.logException(e)
            if (e is PinException) {
                showInvalidPin()
                verifyPin()
            }
            false
        }

    /** PIN lifecycle */
    fun cancelPin() {
        // Stops fingerprint authentication and lowers the loading flag started by onStarted.
        authProvider.cancelFingerprint()
        hideLoading()
    }

    /**  Navigation / exit */
    fun exitApp(onFinishApp: () -> Unit) {
        val action = (key as PinKey).pinMode
        // Ignored while a check or save holds the lock; settings modes go back, check modes hand
        // exit to the caller.
        if (isInputLocked()) return
        when (action) {
            PinOperation.ENABLE_PIN,
            PinOperation.DISABLE_PIN,
            PinOperation.CHANGE_PIN -> popBackstack()
            else -> onFinishApp.invoke()
        }
    }

    /**  Enable/Change PIN submission */
    fun onConfirmationPinEntered() {
        // Both entries are read before launching, so key presses made during the coroutine do not
        // change what is compared.
        val confirm = _confirmInput.value
        val pin = _pinInput.value
        val action = (key as PinKey).pinMode

        viewModelScope.launch {
            when (action) {
                // Nothing happens outside confirm mode. Here savePin runs on viewModelScope's
                // dispatcher, unlike the CHANGE_PIN branch, which moves it to Dispatchers.IO.
                PinOperation.ENABLE_PIN -> if (confirmMode) {
                    if (confirm == pin) {
                        lockInput()
                        try {
                            authProvider.savePin(pin, newPin)
                            // After a save, hasSavedPin chooses between adding the setup screen on
                            // top and popping back.
                            if (authProvider.hasSavedPin()) pushHistoryEntry()
                            else handlePinAction(action)
                        } catch (e: Exception) {
                            Logger.logException(e)
                            showSuccessAlert()
                            clearConfirmInput()
                        } finally {
                            unlockInput()
                        }
                    } else flashError()
                }

                PinOperation.CHANGE_PIN -> if (confirmMode) {
                    if (confirm == pin) {
                        lockInput()
                        try {
                            // Saves the new PIN with the verified current PIN from newPin, then
                            // runs the callback and pops through handlePinAction.
                            withContext(Dispatchers.IO) { authProvider.savePin(pin, newPin) }
                            handlePinAction(action)
                        } catch (e: Exception) {
                            Logger.logException(e)
                            showSuccessAlert()
                            clearConfirmInput()
                        } finally {
                            unlockInput()
                        }
                    } else flashError()
                }

                else -> Unit
            }
        }
    }

    /** PIN Flow */
    fun startPinFlow() {
        // A second call while the first job is still running is ignored, so the message and the
        // redirect to login run once.
        if (pinFlowJob?.isActive == true) return
        pinFlowJob = viewModelScope.launch {
            // Shows the incorrect-PIN message, then leaves for login through verifyPin.
            showIncorrectPin()
            verifyPin()
        }
    }

    fun onPinEntered() {
        val pin = _pinInput.value
        val action = (key as PinKey).pinMode

        viewModelScope.launch {
            when (action) {
                // CHANGE_PIN has two stages. With current PIN 1234: entering 1234 passes checkPin,
                // newPin becomes "1234" and the entry clears; entering 5678 then finds pinValid
                // true and turns on confirm mode; confirming 5678 calls savePin("5678", "1234").
                PinOperation.CHANGE_PIN -> if (!pinValid) {
                    lockInput()
                    try {
                        val valid = checkPin(pin)
                        if (valid) {
                            setNewPin(pin)
                            showHintToast()
                            _pinEnabled.value = false
                            clearPinInput()
                        } else showRetryDelay()
                    } catch (e: Exception) {
                        Logger.logException(e)
                        clearPinInput()
                    } finally {
                        unlockInput()
                    }
                } else setConfirmMode(true)

                // ENABLE_PIN does not check the entry; it only switches to confirmation.
                PinOperation.ENABLE_PIN -> setConfirmMode(true)

                PinOperation.CHECK_PIN_START,
                PinOperation.CHECK_PIN_RUNNING,
                PinOperation.DISABLE_PIN -> {
                    lockInput()
                    try {
                        val valid = checkPin(pin)
                        // A failure in disablePin leaves valid true, so the navigation below still
                        // runs after it.
                        if (valid && action == PinOperation.DISABLE_PIN) {
                            try {
                                authProvider.disablePin(pin)
                            } catch (e: Exception) {
                                Logger.logException(e)
                                if (e is PinException) {
                                    showInvalidPin()
                                    verifyPin()
                                }
                            }
                        }
                        if (valid) handlePinAction(action)
                        else showRetryDelay()
                    } catch (e: Exception) {
                        Logger.logException(e)
                        clearPinInput()
                    } finally {
                        unlockInput()
                    }
                }

                else -> Unit
            }
        }
    }

    /**  Fingerprint authentication while checking the PIN */
    fun startBiometric() {
        val action = (key as PinKey).pinMode
        // Fingerprint is offered only in the two check modes and only when the device reports it
        // available; otherwise loading is lowered.
        val isCheckMode = action == PinOperation.CHECK_PIN_RUNNING || action == PinOperation.CHECK_PIN_START
        val fingerprintAvailable = authProvider.isFingerprintAvailable()

        if (isCheckMode && fingerprintAvailable) {
            authProvider.authenticateFingerprint(object : FingerprintCallback {
                override fun onStarted() = showLoading()
                // Success is ignored while a PIN check holds the lock, so the two cannot both
                // navigate.
                override fun onSucceeded() { if (!isInputLocked()) handlePinAction(action) }
                override fun onFailed() = showErrorAlert()
                override fun onHelp(helpCode: Int, helpString: CharSequence) = showErrorText(helpString)
                override fun onError(errorCode: Int, errString: CharSequence) = showErrorText(errString)
            })
        } else hideLoading()
    }

    // --- Init & Key handling ---
    fun init(backstack: Backstack, key: PinKey) {
        // Runs first so that the base class receives backstack and key before this method reads
        // pinMode.
        super.init(backstack, key)
        _pinAction.value = (key as PinKey).pinMode
        // ENABLE_PIN opens with the new-PIN title and pinEnabled false; every other mode shows the
        // enter-PIN title.
        when ((key as PinKey).pinMode) {
            PinOperation.ENABLE_PIN -> {
                showHintToast()
                _pinEnabled.value = false
            }
            else -> showStatusText()
        }
    }

    fun onKeyPressed(buttonType: PinKeyboardButton) {
        val action = (key as PinKey).pinMode
        // The length is read before any edit. With pin "1234" and an empty confirmation, delete
        // turns confirm mode off and leaves pin "123".
        val confirmLength = _confirmInput.value.length

        // Exit goes to handleExitButton; every other button appends its buttonValue to the entry
        // chosen by confirmMode.
        when (buttonType) {
            PinKeyboardButton.BUTTON_DELETE -> {
                // Delete resets pinValid outside CHANGE_PIN; in CHANGE_PIN a verified current PIN
                // stays verified while the new PIN is typed.
                if (action != PinOperation.CHANGE_PIN) setPinValid(false)
                if (confirmMode) {
                    if (confirmLength == 0) { setConfirmMode(false); deleteLastInput() } else deleteLastConfirm()
                } else deleteLastInput()
            }
            PinKeyboardButton.BUTTON_EXIT -> handleExitButton(action)
            else -> if (confirmMode) appendConfirm(buttonType.buttonValue.toString()) else appendInput(buttonType.buttonValue.toString())
        }
    }

    /** Hide alert toast */
    fun hideAlertMessage() { _alertMessage.value = Pair(false, "") }
}
