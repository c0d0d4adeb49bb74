/*
 * Drives a DebugView's endpoint settings and a test push. For each of the REST, OAuth and
 * registration endpoints, an apply method picks whether the stored, production or stage URL is
 * shown. updateEndpoints logs out, stores three new endpoints off the main thread, then restarts
 * the app. Each update cancels the one before it in job, as does onDetach.
 */
package app.settings

import android.text.TextUtils
import app.auth2.AppInfo
import app.auth2.AuthProvider
import app.auth2.EndpointSettings
import logging.Logger
import app.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.evrania.android.domain.delegates.notifications.PushHelper

class SettingsPresenter(
    private val authProvider: AuthProvider,
    private val endpointProvider: EndpointSettings,
    private val appInfoProvider: AppInfo,
    private val pushHelper: PushHelper
) : BasePresenter<DebugView>() {

    /**
     * Coroutine of the latest updateEndpoints call; it is replaced on each call and cancelled on
     * detach.
     */
    private var job: Job? = null

    companion object

    private fun notifyPushSent() = view.showSnackbar()

    private fun onTestPushError(e: Throwable) {
        Logger.logError(e)
        view.showError()
    }

    fun showApiEndpoint() = view.setEndpointText(endpointProvider.restApiUrl)

    fun showRegistrationEndpointDefault() = view.showRegistrationProductionEndpoint(endpointProvider.publicUrl)

    fun sendTestPush() {
        // On success a snackbar is shown; a failure is logged and shown as an error.
        subscribeCompletable(
            pushHelper.sendTestPush("Hello, world!", "Длинное сообщение, ahsgdjhkasdhj ahjsdgjhg ajhsdgahjs"),
            { notifyPushSent() },
            { e -> onTestPushError(e as Throwable) }
        )
    }

    /**
     * With no stored endpoint the build type decides: release shows the production URL, otherwise
     * the stage URL. An endpoint equal to either URL shows that one, and any other value is shown
     * as custom.
     */
    fun applyApiEndpoint() {
        val endpoint = endpointProvider.restApiEndpoint
        val url = endpointProvider.restApiUrl
        val stageUrl = endpointProvider.restApiStageUrl
        if (TextUtils.isEmpty(endpoint)) {
            if (appInfoProvider.isRelease) {
                view.showProductionEndpoint(url)
            } else {
                view.showDefaultEndpoint(stageUrl)
            }
        } else if (url == endpoint) {
            view.showProductionEndpoint(url)
        } else if (stageUrl == endpoint) {
            view.showDefaultEndpoint(stageUrl)
        } else {
            view.showEndpoint(endpoint)
        }
    }

    /**
     * Same choice as applyApiEndpoint, but a stored endpoint matching neither URL shows nothing.
     */
    fun applyAuthEndpoint() {
        val endpoint = endpointProvider.oauthEndpoint
        val url = endpointProvider.oauthUrl
        val stageUrl = endpointProvider.oauthStageUrl
        if (TextUtils.isEmpty(endpoint)) {
            if (appInfoProvider.isRelease) {
                view.showAuthProductionEndpoint(url)
            } else {
                view.showAuthStageEndpoint(stageUrl)
            }
        } else if (url == endpoint) {
            view.showAuthProductionEndpoint(url)
        } else if (stageUrl == endpoint) {
            view.showAuthStageEndpoint(stageUrl)
        }
    }

    /**
     * Mirrors applyAuthEndpoint for the registration endpoint, including showing nothing for an
     * unmatched value.
     */
    fun applyRegistrationEndpoint() {
        val endpoint = endpointProvider.publicEndpoint
        val url = endpointProvider.publicUrl
        val stageUrl = endpointProvider.publicStageUrl
        if (TextUtils.isEmpty(endpoint)) {
            if (appInfoProvider.isRelease) {
                view.showRegistrationProductionEndpoint(url)
            } else {
                view.showRegistrationStageEndpoint(stageUrl)
            }
        } else if (url == endpoint) {
            view.showRegistrationProductionEndpoint(url)
        } else if (stageUrl == endpoint) {
            view.showRegistrationStageEndpoint(stageUrl)
        }
    }

    /**
     * Cancels an endpoint update that is still running when the view detaches.
     */
    override fun onDetach() {
        job?.cancel()
    }

    fun updateEndpoints(
        endpoint: String,
        authorizationEndpoint: String,
        registrationEndpoint: String
    ) {
        // Only the REST endpoint is checked, by prefix: any value not starting with "http" is
        // rejected, while the other two endpoints are not checked.
        if (!endpoint.startsWith("http")) {
            view.retry()
            view.showSnackbar()
        } else {
            view.showProgress()
            job?.cancel()
            // Runs on the main dispatcher in a fresh scope that is tied to the presenter only
            // through job.
            job = CoroutineScope(Dispatchers.Main).launch {
                try {
                    authProvider.logOut()
                } catch (e: Exception) {
                    // A failed logout still marks the user as logged out, so the new endpoints
                    // start from a signed-out state.
                    Logger.logError(e)
                    authProvider.isLoggedIn = false
                } finally {
                    view.hideProgress()
                    storeEndpointsWithContext(
                        endpoint,
                        authorizationEndpoint,
                        registrationEndpoint
                    )
                    view.restartApp()
                }
            }
        }
    }

    /**
     * Writes the three endpoints on Dispatchers.Default in REST, authorization, registration
     * order, and the caller waits for all three writes.
     */
    private suspend fun storeEndpointsWithContext(
        endpoint: String,
        authorizationEndpoint: String,
        registrationEndpoint: String
    ) = withContext(Dispatchers.Default) {
        endpointProvider.setEndpoint(endpoint)
        endpointProvider.setAuthorizationEndpoint(authorizationEndpoint)
        endpointProvider.setRegistrationEndpoint(registrationEndpoint)
    }

    /**
     * Shows the OAuth stage URL without consulting the stored endpoint.
     */
    fun showAuthEndpointFallback() = view.showAuthStageEndpoint(endpointProvider.oauthStageUrl)

    fun showApiEndpointFallback() = view.setEndpointText(endpointProvider.restApiStageUrl)

    fun showRegistrationEndpointFallback() = view.showRegistrationStageEndpoint(endpointProvider.publicStageUrl)

    fun showAuthEndpointDefault() = view.showAuthProductionEndpoint(endpointProvider.oauthUrl)

}
