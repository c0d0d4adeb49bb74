/*
 * Presenter of the profile screen. loadProfile must run first: it stores the context that
 * onRetryClicked reuses and starts two loads, the cached user and the server user. The switches
 * are read again from AuthProvider on every onScreenShown, which onPinModeCompleted also calls
 * after the PIN flow. Logout runs as a main-thread coroutine that a new logout or onDetach
 * cancels.
 */
package profile

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import app.auth2.AuthProvider
import app.auth2.EndpointSettings
import app.auth2.ProfileRepository
import app.extensions.ApiErrorMapperKt
import app.mvp.BasePresenter
import app.resources.ArrayIds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import org.evrania.android.data.model.User
import pin.PinOperation

/**
 * The profile screen: shows the cached user at once and the server's when it comes, switches
 * the PIN and the fingerprint, opens the edit screen, and logs out after a confirmation.
 */
class ProfilePresenter(
    private val authProvider: AuthProvider,
    private val profileRepository: ProfileRepository,
    private val endpointSettings: EndpointSettings
) : BasePresenter<ProfileView>() {

    /**
     * Stored by loadProfile. While it is null, onRetryClicked does nothing.
     */
    private var context: Context? = null
    private var logoutJob: Job? = null

    fun loadProfile(context: Context) {
        // The application context is kept instead of the given one, so the presenter holds no
        // activity.
        this.context = context.applicationContext
        view.showContent()
        view.setAvatars(defaultAvatars(context))
        // A cache failure is only logged. The loading state stays until the server load answers.
        subscribeSingle(profileRepository.loadCachedUser(), { user: Any? -> showUser(user as User) }, { e: Any? ->
            Logger.log(e as Throwable)
        })
        // Both loads end in showUser, so whichever answers later decides the user on screen.
        subscribeSingle(profileRepository.loadUser(null), { user: Any? ->
            view.hideLoading()
            view.hideError()
            showUser(user as User)
        }, { e: Any? ->
            Logger.logError(e as Throwable)
            view.hideLoading()
            view.showError(ApiErrorMapperKt.toApiError(e).errorDescription)
        })
    }

    /** On resume and when the screen is shown again: the switches follow the stored settings. */
    fun onScreenShown() {
        val pinEnabled = authProvider.isPinEnabled()
        view.setPincodeChecked(pinEnabled)
        // The fingerprint switch is touched only while a PIN is set. Its checked state is whether
        // AuthProvider reports a fingerprint as available.
        if (pinEnabled) {
            view.showChangePincodeButton()
            view.setFingerprintChecked(authProvider.isFingerprintAvailable())
        } else {
            view.hideChangePincodeButton()
            view.hideFingerprintSwitch()
        }
    }

    fun onNameClicked() = view.showInfoDialog()

    fun onEmailClicked() = view.showInfoDialog()

    fun onChangePincodeClicked() = view.showModeDialog(PinOperation.CHANGE_PIN)

    /** The PIN switch: on asks for a new PIN, off for the current one. */
    fun onOverlayClicked() =
        view.showModeDialog(if (authProvider.isPinEnabled()) PinOperation.DISABLE_PIN else PinOperation.ENABLE_PIN)

    /** The fingerprint row opens its setup. */
    fun onContentClicked() = view.showAvatarChooser()

    fun onRetryClicked() {
        view.hideError()
        context?.let { loadProfile(it) }
    }

    fun onPinModeCompleted() = onScreenShown()

    /** Logout asks first. */
    fun onMenuItemClicked() = view.showDiscardDialog()

    fun onDiscardConfirmed() {
        view.setMenuItemEnabled(false)
        view.showLogoutProgress()
        logoutJob?.cancel()
        // Any earlier logout job is cancelled first. Dispatchers.Main keeps the view calls inside
        // the job on the main thread.
        logoutJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                authProvider.logOut()
                view.hideLogoutProgress()
                view.requestPermissions()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.logError(e)
                view.hideLogoutProgress()
                view.setMenuItemEnabled(true)
                view.showErrorDialog()
            }
        }
    }

    private fun showUser(user: User) {
        view.showUser(user)
        view.showToolbarTitle(user.fio)
        val customAvatarId = user.customAvatarId
        // A custom avatar is loaded from the server URL with the auth token passed as the
        // signature. Otherwise the view shows the user's default avatar.
        if (customAvatarId != null) {
            view.showAvatarFromPath(endpointSettings.getCommonAvatarUrl(customAvatarId), authProvider.getToken())
        } else {
            view.showAvatar(user)
        }
    }

    private fun defaultAvatars(context: Context): List<Drawable> {
        val array = context.resources.obtainTypedArray(ArrayIds.default_avatars)
        // mapNotNull drops any entry AppCompatResources returns null for, so the list can be
        // shorter than the array.
        val avatars = (0 until array.length()).mapNotNull {
            AppCompatResources.getDrawable(context, array.getResourceId(it, 0))
        }
        // The TypedArray is recycled only after every id has been read from it.
        array.recycle()
        return avatars
    }

    override fun onDetach() {
        logoutJob?.cancel()
    }
}
